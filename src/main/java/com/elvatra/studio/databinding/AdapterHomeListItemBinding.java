/*
 * Gives typed handles to the nested RecyclerView, the see-all card and the three text views of
 * adapter_home_list_item. inflate loads the layout without attaching, adds it to parent when
 * asked, and hands the root to bind. bind fetches the five views in a fixed order and builds an
 * instance around the root, which is cast to LinearLayout. It throws on the first view it cannot
 * find. The list field exposes the inner RecyclerView; its adapter and layout manager are left for
 * callers to set.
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

/**
 * Handles to the views of adapter_home_list_item.
 */
public final class AdapterHomeListItemBinding implements ViewBinding {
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

  private AdapterHomeListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSeeAll,
      @NonNull RecyclerView list, @NonNull TextView txtName, @NonNull TextView txtSeeAll,
      @NonNull TextView txtTheme) {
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
  public static AdapterHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, which throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five searches. For example, if txtSeeAll and txtTheme
    // were both absent, the break at txtSeeAll leaves id set to txtSeeAll, and only that view is
    // reported.
    missingId: {
      id = R.id.cardSeeAll;
      CardView cardSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (cardSeeAll == null) {
        break missingId;
      }

      id = R.id.list;
      // The RecyclerView is looked up like any other view; the declared type decides the cast, so
      // a different class under this id would throw.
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

      // Casting the root assumes a LinearLayout at the top of the layout.
      return new AdapterHomeListItemBinding((LinearLayout) rootView, cardSeeAll, list, txtName,
          txtSeeAll, txtTheme);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
