/*
 * Holds typed references to the views of the fragment_purchase layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, and callers
 * may also call bind on a root they inflated. bind resolves seventeen required children by id in a
 * fixed order. A returned binding has every field set, while a missing child stops the lookups and
 * raises an exception naming that child's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBasic;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgPro;

  /**
   * The only RecyclerView in this binding. Like the other fields, it is looked up once during
   * bind.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final RelativeLayout rlLifeTime;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtBasicPrice;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final TextView txtPlusPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtProPrice;

  @NonNull
  public final TextView txtRestore;

  /**
   * Private, so instances exist only after bind has null-checked each of the seventeen children.
   */
  private FragmentPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBasic,
      @NonNull ImageView imgPlus, @NonNull ImageView imgPro, @NonNull RecyclerView list,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBasic, @NonNull LinearLayout llPlus,
      @NonNull LinearLayout llPro, @NonNull RelativeLayout rlLifeTime, @NonNull TextView txtBasic,
      @NonNull TextView txtBasicPrice, @NonNull TextView txtPlus, @NonNull TextView txtPlusPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtPro, @NonNull TextView txtProPrice,
      @NonNull TextView txtRestore) {
    this.rootView = rootView;
    this.imgBasic = imgBasic;
    this.imgPlus = imgPlus;
    this.imgPro = imgPro;
    this.list = list;
    this.llBack = llBack;
    this.llBasic = llBasic;
    this.llPlus = llPlus;
    this.llPro = llPro;
    this.rlLifeTime = rlLifeTime;
    this.txtBasic = txtBasic;
    this.txtBasicPrice = txtBasicPrice;
    this.txtPlus = txtPlus;
    this.txtPlusPrice = txtPlusPrice;
    this.txtPrice = txtPrice;
    this.txtPro = txtPro;
    this.txtProPrice = txtProPrice;
    this.txtRestore = txtRestore;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, not a looked-up child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent-derived layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent can supply layout parameters. The root is added
    // explicitly afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in declaration order, recording its id first so that a break leaves id on
   * the failing view. For example, if the three images, list and llBack resolve but llBasic does
   * not, id is R.id.llBasic at the break, and the code after the block reports that name. rootView
   * must be a RelativeLayout for the cast in the return.
   */
  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.imgBasic;
      // The variable's type fixes the expected class, so a view of another class under this id
      // throws a ClassCastException instead of breaking.
      ImageView imgBasic = ViewBindings.findChildViewById(rootView, id);
      // On a null, the remaining sixteen lookups are skipped.
      if (imgBasic == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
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

      id = R.id.llBasic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.llPlus;
      LinearLayout llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.llPro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      id = R.id.rlLifeTime;
      RelativeLayout rlLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (rlLifeTime == null) {
        break missingId;
      }

      id = R.id.txtBasic;
      TextView txtBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtBasic == null) {
        break missingId;
      }

      id = R.id.txtBasicPrice;
      TextView txtBasicPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBasicPrice == null) {
        break missingId;
      }

      id = R.id.txtPlus;
      TextView txtPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlus == null) {
        break missingId;
      }

      id = R.id.txtPlusPrice;
      TextView txtPlusPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtPro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txtProPrice;
      TextView txtProPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProPrice == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Runs of same-typed views, such
      // as the eight TextViews at the end, would still compile if swapped and would bind the wrong
      // views.
      return new FragmentPurchaseBinding((RelativeLayout) rootView, imgBasic, imgPlus, imgPro, list,
          llBack, llBasic, llPlus, llPro, rlLifeTime, txtBasic, txtBasicPrice, txtPlus,
          txtPlusPrice, txtPrice, txtPro, txtProPrice, txtRestore);
    }
    // Reached only through a break. getResourceName converts the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view, because later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
