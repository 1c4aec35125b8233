/*
 * Wraps the color_list_item_white layout, whose root RelativeLayout has one required child, llbg.
 * inflate builds the tree and delegates to bind, which looks up that child and stores both the
 * root and the child.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ColorListItemWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llbg;

  private ColorListItemWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llbg) {
    this.rootView = rootView;
    this.llbg = llbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorListItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added afterwards only when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.color_list_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListItemWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llbg;
      RelativeLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new ColorListItemWhiteBinding((RelativeLayout) rootView, llbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
