/*
 * Gives typed access to the single ImageView of the adapter_sticker_list_item layout: inflate
 * builds the tree, and bind finds img under the root, casts the root to LinearLayout and wraps
 * both in final fields, or throws if img is absent.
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

public final class AdapterStickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private AdapterStickerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStickerListItemBinding bind(@NonNull View rootView) {
    // With only one lookup, id can only be R.id.img when the block is left, so the message always
    // names img.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new AdapterStickerListItemBinding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
