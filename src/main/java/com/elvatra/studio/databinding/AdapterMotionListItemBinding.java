/*
 * Gives typed access to five views of the adapter_motion_list_item layout: a CardView, a
 * RecyclerView and three TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each child in a fixed order, casts the root to LinearLayout and returns a
 * holder with final fields; the first missing child ends binding with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterMotionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSeeAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtTheme;

  private AdapterMotionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSeeAll, @NonNull RecyclerView list, @NonNull TextView txtName,
      @NonNull TextView txtSeeAll, @NonNull TextView txtTheme) {
    this.rootView = rootView;
    this.cardSeeAll = cardSeeAll;
    this.list = list;
    this.txtName = txtName;
    this.txtSeeAll = txtSeeAll;
    this.txtTheme = txtTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_motion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMotionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run as cardSeeAll, list, txtName, txtSeeAll, txtTheme and stop at the first null, so
    // with both list and txtTheme absent only list is reported.
    missingId: {
      id = R.id.cardSeeAll;
      CardView cardSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (cardSeeAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txtTheme;
      TextView txtTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtTheme == null) {
        break missingId;
      }

      // Every lookup succeeded here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new AdapterMotionListItemBinding((LinearLayout) rootView, cardSeeAll, list, txtName,
          txtSeeAll, txtTheme);
    }
    // getResourceName yields package:type/entry, for example com.elvatra.studio:id/txtTheme when
    // txtTheme is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
