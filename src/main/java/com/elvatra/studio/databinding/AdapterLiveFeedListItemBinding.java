/*
 * Gives typed access to the ImageView and TextView of the adapter_live_feed_list_item layout. Both
 * inflate overloads end in bind, which finds each child under the root, casts the root to
 * RelativeLayout and keeps all three in final fields, or throws if a child is missing.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterLiveFeedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView livefeed;

  @NonNull
  public final TextView txtPro;

  private AdapterLiveFeedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView livefeed, @NonNull TextView txtPro) {
    this.rootView = rootView;
    this.livefeed = livefeed;
    this.txtPro = txtPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveFeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching, so the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveFeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching; attachToParent true with
    // a null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_live_feed_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveFeedListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.livefeed;
      ImageView livefeed = ViewBindings.findChildViewById(rootView, id);
      if (livefeed == null) {
        break missingId;
      }

      id = R.id.txtPro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new AdapterLiveFeedListItemBinding((RelativeLayout) rootView, livefeed, txtPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With livefeed found but txtPro absent, id still holds R.id.txtPro, so the message names
    // txtPro.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
