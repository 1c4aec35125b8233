/*
 * Binds the adjust_change_image_dialog layout, a LinearLayout root with three TextViews, to typed
 * fields. Either inflate overload builds the tree and passes it to bind, which looks up txtAdjust,
 * txtCancel and txtChangeImage in that order. If one is absent, bind throws a NullPointerException
 * naming it. Otherwise the private constructor stores the root and the three views, and getRoot
 * hands back that same root.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdjustChangeImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAdjust;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtChangeImage;

  private AdjustChangeImageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAdjust, @NonNull TextView txtCancel, @NonNull TextView txtChangeImage) {
    this.rootView = rootView;
    this.txtAdjust = txtAdjust;
    this.txtCancel = txtCancel;
    this.txtChangeImage = txtChangeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustChangeImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustChangeImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params, while attachToParent alone decides whether
    // the addView below runs.
    View root = inflater.inflate(R.layout.adjust_change_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustChangeImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups search the root's descendants. A break leaves id on the first view not found, for
    // example txtCancel, and txtChangeImage is then not checked.
    missingId: {
      id = R.id.txtAdjust;
      TextView txtAdjust = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjust == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtChangeImage;
      TextView txtChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeImage == null) {
        break missingId;
      }

      // The bound tree's root must be a LinearLayout for this cast to succeed.
      return new AdjustChangeImageDialogBinding((LinearLayout) rootView, txtAdjust, txtCancel,
          txtChangeImage);
    }
    // getResourceName maps the stored id to a name ending in id/ and the view's entry, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
