/*
 * Gives typed access to the CardView, ImageView and SimpleDraweeView of the
 * adapter_see_all_motion_list_item layout. The inflate overloads hand the new root to bind. bind
 * checks all three children in turn, casts the root to LinearLayout and returns a holder with
 * final fields; a missing child ends binding with an exception naming it.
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

public final class AdapterSeeAllMotionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SimpleDraweeView imgWebp;

  private AdapterSeeAllMotionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMain, @NonNull ImageView img, @NonNull SimpleDraweeView imgWebp) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.img = img;
    this.imgWebp = imgWebp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeeAllMotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeeAllMotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_see_all_motion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeeAllMotionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checked as cardMain, img, imgWebp; a layout holding only cardMain stops at img, so the
    // message names img.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgWebp;
      SimpleDraweeView imgWebp = ViewBindings.findChildViewById(rootView, id);
      if (imgWebp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterSeeAllMotionListItemBinding((LinearLayout) rootView, cardMain, img, imgWebp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
