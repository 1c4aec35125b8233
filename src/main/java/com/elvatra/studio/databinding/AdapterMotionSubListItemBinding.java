/*
 * Gives typed access to the CardView, ImageView and SimpleDraweeView of the
 * adapter_motion_sub_list_item layout. inflate builds the tree, and bind checks that all three
 * children exist before wrapping them in a holder whose fields are final, with the root cast to
 * LinearLayout. A missing child raises an exception naming it.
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

public final class AdapterMotionSubListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SimpleDraweeView imgWebp;

  private AdapterMotionSubListItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterMotionSubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMotionSubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView does the attaching; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_motion_sub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMotionSubListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Order is cardMain, img, imgWebp; if img and imgWebp are both absent, id is R.id.img at the
    // break and only img is named.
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

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new AdapterMotionSubListItemBinding((LinearLayout) rootView, cardMain, img, imgWebp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
