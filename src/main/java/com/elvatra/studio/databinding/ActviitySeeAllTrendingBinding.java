/*
 * Wraps R.layout.actviity_see_all_trending in the same five typed views as ActviitySeeAllBinding:
 * list, llBack, rlTop1, txtNoDataFound and txtTitle. The inflate overloads build the tree and hand
 * it to bind. bind either returns an instance whose fields are all non-null or throws at the first
 * absent id. The layout's root must be a LinearLayout for the cast in bind to succeed.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActviitySeeAllTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtTitle;

  private ActviitySeeAllTrendingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop1, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.list = list;
    this.llBack = llBack;
    this.rlTop1 = rlTop1;
    this.txtNoDataFound = txtNoDataFound;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActviitySeeAllTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActviitySeeAllTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the new root itself; with attachToRoot
    // true it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.actviity_see_all_trending, parent, false);
    // Only this branch touches parent, so a null parent is fine whenever attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActviitySeeAllTrendingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one stops the sequence on null; if only txtTitle is
    // missing, the first four succeed and id ends as R.id.txtTitle.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rlTop1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return views, so the private constructor never
      // receives null.
      return new ActviitySeeAllTrendingBinding((LinearLayout) rootView, list, llBack, rlTop1,
          txtNoDataFound, txtTitle);
    }
    // Turns the failing id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
