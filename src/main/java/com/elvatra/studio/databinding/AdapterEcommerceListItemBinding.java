/*
 * Gives a typed handle to the single image view of adapter_ecommerce_list_item. inflate loads the
 * layout without attaching and hands the root to bind. bind looks up img and wraps it together
 * with the root, which is cast to LinearLayout. A missing img makes bind throw instead of
 * returning.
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
 * Handles to the views of adapter_ecommerce_list_item.
 */
public final class AdapterEcommerceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private AdapterEcommerceListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEcommerceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEcommerceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ecommerce_list_item, parent, false);
    // Added by hand because the inflate call above never attaches; parent must be non-null on this
    // path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEcommerceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any break out of this block reports img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new AdapterEcommerceListItemBinding((LinearLayout) rootView, img);
    }
    // Maps the id to its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
