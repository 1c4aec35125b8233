/*
 * Gives typed access to the RecyclerView and TextView of the adapter_reel_list_item layout.
 * inflate creates the tree, and bind finds list then txtName under the root, casts the root to
 * LinearLayout and keeps them in final fields, throwing if either is missing.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterReelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtName;

  private AdapterReelListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.list = list;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does when asked, and it needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.adapter_reel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReelListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // list is checked before txtName, so if both are missing the message names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new AdapterReelListItemBinding((LinearLayout) rootView, list, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
