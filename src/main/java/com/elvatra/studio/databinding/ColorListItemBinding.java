/*
 * Binds the color_list_item layout to typed fields. Callers either inflate the layout, which
 * creates the view tree and passes it on to bind, or call bind directly on a root they already
 * have. bind finds each required child by ID and throws as soon as one is absent. The resulting
 * object only holds references to the views found at bind time and keeps no other state.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ColorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout llbg;

  private ColorListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout llbg) {
    this.rootView = rootView;
    this.card = card;
    this.llbg = llbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens in a separate step below. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.color_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so a break leaves id holding the first
    // missing view. For example, if card exists but llbg does not, id is R.id.llbg when control
    // leaves the block, and the exception names llbg.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.llbg;
      RelativeLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      return new ColorListItemBinding((RelativeLayout) rootView, card, llbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
