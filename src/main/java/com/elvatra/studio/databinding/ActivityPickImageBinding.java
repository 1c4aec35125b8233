/*
 * Gives typed access to the views of the activity_pick_image layout. inflate inflates the layout
 * and passes the root to bind, or a caller can call bind on a root it already has. bind looks up
 * each required child in a fixed order and builds the binding only when all were found; otherwise
 * it throws. The RelativeLayout root is stored as rootView and is also exposed as llMain.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Fields are public final references into one inflated tree and never change after bind.
 */
public final class ActivityPickImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFromPrevious;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final TextView txt;

  @NonNull
  public final CardView txtSelectImage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPickImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBlur,
      @NonNull RecyclerView list, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llFromPrevious, @NonNull RelativeLayout llMain,
      @NonNull RelativeLayout rlTop1, @NonNull TextView txt, @NonNull CardView txtSelectImage) {
    this.rootView = rootView;
    this.imgBlur = imgBlur;
    this.list = list;
    this.llBack = llBack;
    this.llFromPrevious = llFromPrevious;
    this.llMain = llMain;
    this.rlTop1 = rlTop1;
    this.txt = txt;
    this.txtSelectImage = txtSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachToRoot is false so that the inflated root, not
    // the parent, is returned and bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first id in this order that has no view is the one reported.
      id = R.id.imgBlur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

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

      id = R.id.llFromPrevious;
      LinearLayout llFromPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llFromPrevious == null) {
        break missingId;
      }

      // The root itself, so this step needs no lookup. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.rlTop1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Declared as a CardView despite the txt prefix, so the view with this id must be a
      // CardView.
      id = R.id.txtSelectImage;
      CardView txtSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectImage == null) {
        break missingId;
      }

      return new ActivityPickImageBinding((RelativeLayout) rootView, imgBlur, list, llBack,
          llFromPrevious, llMain, rlTop1, txt, txtSelectImage);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
