/*
 * Gives typed handles to the card, background image and Fresco drawee view of
 * adapter_detail_list_item. inflate creates the layout without attaching, optionally adds it to
 * parent, and passes the root to bind. bind finds the three views in order, stopping at the first
 * absent one with an exception that names it. On success it stores them with the root, which is
 * cast to LinearLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.studio.R;

/**
 * Handles to the views of adapter_detail_list_item; the field myImageView maps to the id
 * my_image_view.
 */
public final class AdapterDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SimpleDraweeView myImageView;

  private AdapterDetailListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView imgBg, @NonNull SimpleDraweeView myImageView) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgBg = imgBg;
    this.myImageView = myImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, addView below is the only attaching step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it identifies the first view not
    // found: cardMain, then imgBg, then my_image_view.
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

      id = R.id.my_image_view;
      SimpleDraweeView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the top of the layout and throws ClassCastException
      // otherwise.
      return new AdapterDetailListItemBinding((LinearLayout) rootView, cardMain, imgBg,
          myImageView);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
