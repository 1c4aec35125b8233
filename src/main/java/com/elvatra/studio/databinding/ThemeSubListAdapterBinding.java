/*
 * Gives typed handles to the card and background image of the theme_sub_list_adapter layout.
 * inflate creates the layout, optionally adds it to parent, and calls bind. bind looks up
 * cardMain, then imgBg, under the root. It either returns both with the root cast to LinearLayout
 * or throws naming the first one missing.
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

/**
 * Handles to the views of theme_sub_list_adapter.
 */
public final class ThemeSubListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  private ThemeSubListAdapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView imgBg) {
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
  public static ThemeSubListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSubListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.theme_sub_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSubListAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing id before each search lets the shared throw report whichever view broke out first.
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

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ThemeSubListAdapterBinding((LinearLayout) rootView, cardMain, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
