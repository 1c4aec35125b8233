/*
 * Binds the adapter_text_list_item layout, a LinearLayout root with two CardViews and two
 * TextViews, to typed fields. The inflate overloads build the tree and delegate to bind. bind
 * resolves the four children in the order card, cardMain, txt, txtEdit and fails fast on the first
 * absent one. The private constructor only keeps the references, so every instance comes from bind
 * and none of its fields is null.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterTextListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtEdit;

  private AdapterTextListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CardView cardMain, @NonNull TextView txt, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.card = card;
    this.cardMain = cardMain;
    this.txt = txt;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root gets the parent's layout params but stays detached. With
    // true it is added by the explicit addView that follows.
    View root = inflater.inflate(R.layout.adapter_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found. For example, a missing txt skips the
    // txtEdit lookup and reports txt.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException before the binding
      // is built.
      return new AdapterTextListItemBinding((LinearLayout) rootView, card, cardMain, txt, txtEdit);
    }
    // The numeric id is resolved to its entry name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
