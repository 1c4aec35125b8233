/*
 * Exposes the CardView and ImageView of the layout R.layout.adapter_business_category_list_item
 * under a LinearLayout root. Callers get an instance from either inflate overload or from bind on
 * an existing view. bind returns only when card and img are both found, and otherwise throws
 * naming the first missing id.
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

public final class AdapterBusinessCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  private AdapterBusinessCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card, @NonNull ImageView img) {
    this.rootView = rootView;
    this.card = card;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusinessCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the returned view; attaching, when asked, is done
    // by hand just below, and the binding still wraps root, not parent.
    View root = inflater.inflate(R.layout.adapter_business_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusinessCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order card, then img, so when both are missing the error names card.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Reached only with both views present; the fields then hold the same view objects that live
      // in the tree, so changes through them show on screen.
      return new AdapterBusinessCategoryListItemBinding((LinearLayout) rootView, card, img);
    }
    // The name lookup replaces the int id, so the message below shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
