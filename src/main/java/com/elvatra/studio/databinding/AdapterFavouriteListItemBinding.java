/*
 * Gives a typed handle to the livefeed image view of adapter_favourite_list_item. inflate loads
 * the layout unattached, adds it to parent when asked, and calls bind. bind finds livefeed under
 * the root and pairs it with the root, which is cast to LinearLayout. If the view is absent, bind
 * throws a NullPointerException carrying its resource name.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Handles to the views of adapter_favourite_list_item.
 */
public final class AdapterFavouriteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView livefeed;

  private AdapterFavouriteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView livefeed) {
    this.rootView = rootView;
    this.livefeed = livefeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavouriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFavouriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the following branch attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_favourite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFavouriteListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way to reach the throw below.
      id = R.id.livefeed;
      ImageView livefeed = ViewBindings.findChildViewById(rootView, id);
      if (livefeed == null) {
        break missingId;
      }

      return new AdapterFavouriteListItemBinding((LinearLayout) rootView, livefeed);
    }
    // The resource name gives the readable form package:id/livefeed for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
