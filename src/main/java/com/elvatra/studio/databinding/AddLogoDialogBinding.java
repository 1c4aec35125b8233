/*
 * Binds the add_logo_dialog layout, a RelativeLayout root with a CardView, two ImageViews, a
 * LinearLayout, three RadioButtons and a submit TextView, to typed fields. inflate builds the tree
 * and passes it to bind. bind checks eight children in order and stops at the first one missing.
 * As in the other dialog bindings, rlMain is not looked up; it is the root cast to RelativeLayout.
 * The field and getRoot therefore refer to one view.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AddLogoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llMain;

  /**
   * rd1, rd2 and rd3 are separate fields. Nothing in the binding groups them or tracks which one
   * is checked.
   */
  @NonNull
  public final RadioButton rd1;

  @NonNull
  public final RadioButton rd2;

  @NonNull
  public final RadioButton rd3;

  /**
   * rlMain is the root view, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtSubmit;

  private AddLogoDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMain,
      @NonNull ImageView img, @NonNull ImageView imgBg, @NonNull LinearLayout llMain,
      @NonNull RadioButton rd1, @NonNull RadioButton rd2, @NonNull RadioButton rd3,
      @NonNull RelativeLayout rlMain, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.img = img;
    this.imgBg = imgBg;
    this.llMain = llMain;
    this.rd1 = rd1;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rlMain = rlMain;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLogoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLogoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with params taken from the parent if one is given. It is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.add_logo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLogoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left by break on the first null lookup with id naming that view. For example,
    // if rd2 is absent, rd3 and txtSubmit are never searched and rd2 is reported.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rd1;
      RadioButton rd1 = ViewBindings.findChildViewById(rootView, id);
      if (rd1 == null) {
        break missingId;
      }

      id = R.id.rd2;
      RadioButton rd2 = ViewBindings.findChildViewById(rootView, id);
      if (rd2 == null) {
        break missingId;
      }

      id = R.id.rd3;
      RadioButton rd3 = ViewBindings.findChildViewById(rootView, id);
      if (rd3 == null) {
        break missingId;
      }

      // The root is taken by cast because child lookup does not match the root's own id. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // rootView and rlMain receive the same cast root, so the binding holds two references to one
      // view.
      return new AddLogoDialogBinding((RelativeLayout) rootView, cardMain, img, imgBg, llMain, rd1,
          rd2, rd3, rlMain, txtSubmit);
    }
    // The recorded id is turned into its package:id/entry name so the error names the missing
    // child, such as one ending in id/rd2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
