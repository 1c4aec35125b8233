/*
 * Gives typed access to the CardView and ImageView of the adapter_see_all_list_item layout. Both
 * inflate overloads end in bind, which looks up cardMain then imgBg, casts the root to
 * LinearLayout and keeps all three in final fields, or throws naming the first child not found.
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

public final class AdapterSeeAllListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  private AdapterSeeAllListItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterSeeAllListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeeAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params; addView attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_see_all_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeeAllListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If both children are absent, id is R.id.cardMain at the break, since the first failed lookup
    // ends the block.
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

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new AdapterSeeAllListItemBinding((LinearLayout) rootView, cardMain, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
