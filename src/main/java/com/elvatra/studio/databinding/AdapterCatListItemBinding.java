/*
 * Exposes a CardView and a TextView from the layout R.layout.adapter_cat_list_item, whose root,
 * unlike the other item bindings here, is a RelativeLayout. The inflate overloads inflate the
 * layout and pass it to bind. bind checks card, then txt, and either returns an instance or throws
 * naming the first absent view.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterCatListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txt;

  private AdapterCatListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the item take the parent's layout params, while the false argument keeps
    // the inflater from attaching it or returning parent.
    View root = inflater.inflate(R.layout.adapter_cat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCatListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, a layout that has card but no txt exits here with R.id.txt in id, and the
    // exception message names that view.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout whose root is any other type throws
      // ClassCastException even with both children present.
      return new AdapterCatListItemBinding((RelativeLayout) rootView, card, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
