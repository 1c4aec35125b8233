/*
 * Wraps the layout R.layout.actviity_see_all in typed fields: a RecyclerView, a back LinearLayout,
 * a RelativeLayout and two TextViews. Callers inflate through either overload or call bind on an
 * existing view. bind looks up each id in declaration order, then either returns a complete
 * instance or throws naming the first missing view. The root must be a LinearLayout, because both
 * getRoot's type and the final cast depend on it.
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

public final class ActviitySeeAllBinding implements ViewBinding {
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

  private ActviitySeeAllBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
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
  public static ActviitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActviitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done separately so bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.actviity_see_all, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActviitySeeAllBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if list and llBack resolve but rlTop1 does not, the block exits with
    // R.id.rlTop1 in id and the two text views are never looked up.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ActviitySeeAllBinding((LinearLayout) rootView, list, llBack, rlTop1,
          txtNoDataFound, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
