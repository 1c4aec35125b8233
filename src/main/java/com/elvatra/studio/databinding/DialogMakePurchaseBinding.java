/*
 * Binds the dialog_make_purchase layout: an image view, two text views and the root RelativeLayout
 * become fields. inflate creates the tree, optionally attaches it to a parent, and passes it to
 * bind. bind searches for the three children in a fixed order, takes llMain from the root itself,
 * and throws on the first missing child with its full resource name.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class DialogMakePurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBlur;

  /**
   * Not a child view; it is the root cast to RelativeLayout, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtPurchase;

  private DialogMakePurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBlur,
      @NonNull RelativeLayout llMain, @NonNull TextView txtCancel, @NonNull TextView txtPurchase) {
    this.rootView = rootView;
    this.imgBlur = imgBlur;
    this.llMain = llMain;
    this.txtCancel = txtCancel;
    this.txtPurchase = txtPurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to the parent below only on request, and a
    // null parent at that point throws.
    View root = inflater.inflate(R.layout.dialog_make_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakePurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBlur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      // Taken from the root between two lookups. It needs no null check and leaves id unchanged,
      // so id still holds R.id.imgBlur until the next lookup overwrites it.
      RelativeLayout llMain = (RelativeLayout) rootView;

      // txtCancel is checked before txtPurchase. If both are missing, only txtCancel appears in
      // the exception message.
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      TextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      // Reached only when imgBlur, txtCancel and txtPurchase were all found, so every @NonNull
      // field receives a real view.
      return new DialogMakePurchaseBinding((RelativeLayout) rootView, imgBlur, llMain, txtCancel,
          txtPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
