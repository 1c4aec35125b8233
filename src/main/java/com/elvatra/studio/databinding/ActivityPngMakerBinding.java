/*
 * Gives typed access to the views of the activity_png_maker layout. inflate inflates the layout
 * and hands the root to bind, which looks up each required child by id and creates the binding
 * only when all are present; otherwise it throws with the missing id's resource name. The root
 * RelativeLayout is kept as rootView for getRoot and is also exposed as llMain.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Each public field refers to a view inside the root returned by getRoot, and none is reassigned
 * after construction.
 */
public final class ActivityPngMakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlTop1;

  private ActivityPngMakerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDownload, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlTop1) {
    this.rootView = rootView;
    this.img = img;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.llMain = llMain;
    this.llShare = llShare;
    this.rlTop1 = rlTop1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPngMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPngMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching LayoutParams. With attachToRoot false, the
    // returned view is the layout root, which bind expects. The later addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_png_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPngMakerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in this order, and a break leaves id set to the first absent view, for example
      // llShare if both it and rlTop1 are absent.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be reported missing; a root of
      // another type makes the cast throw ClassCastException.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlTop1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      return new ActivityPngMakerBinding((RelativeLayout) rootView, img, llBack, llBottom,
          llDownload, llMain, llShare, rlTop1);
    }
    // getResourceName turns the numeric id into a readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
