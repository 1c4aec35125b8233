/*
 * Binds the adapter_sub_list_item layout, whose LinearLayout root holds a CardView and three
 * ImageViews, to typed fields. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each child by id and gives the results to the private constructor, which only stores
 * them. A caller that already has an inflated tree can call bind directly, and once it returns
 * every public field is non-null.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterSubListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPhotoSquare;

  @NonNull
  public final ImageView imgPhotovertical;

  private AdapterSubListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView imgBg, @NonNull ImageView imgPhotoSquare,
      @NonNull ImageView imgPhotovertical) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgBg = imgBg;
    this.imgPhotoSquare = imgPhotoSquare;
    this.imgPhotovertical = imgPhotovertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by the addView below, so the root is added to the parent at
    // most once.
    View root = inflater.inflate(R.layout.adapter_sub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order. The first view not found breaks out of the block with id
    // still holding its resource id, so later views are never checked.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgPhotoSquare;
      ImageView imgPhotoSquare = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoSquare == null) {
        break missingId;
      }

      id = R.id.imgPhotovertical;
      ImageView imgPhotovertical = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotovertical == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new AdapterSubListItemBinding((LinearLayout) rootView, cardMain, imgBg,
          imgPhotoSquare, imgPhotovertical);
    }
    // getResourceName turns the failing id into a readable name of the form package:id/entry, for
    // example ending in id/imgBg, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
