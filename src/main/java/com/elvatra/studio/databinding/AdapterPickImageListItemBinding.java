/*
 * Gives typed access to the CardView and ImageView of the adapter_pick_image_list_item layout. The
 * inflate overloads hand the new root to bind, which requires both children, casts the root to
 * LinearLayout and returns a holder with final fields, or throws an exception naming the absent
 * child.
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

public final class AdapterPickImageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  private AdapterPickImageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMain, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below, not the inflater, attaches the root; it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_pick_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickImageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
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

      // Both lookups succeeded; the cast fails with ClassCastException for a root that is not a
      // LinearLayout.
      return new AdapterPickImageListItemBinding((LinearLayout) rootView, cardMain, imgBg);
    }
    // With cardMain found but imgBg absent, id is R.id.imgBg here, so the message names imgBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
