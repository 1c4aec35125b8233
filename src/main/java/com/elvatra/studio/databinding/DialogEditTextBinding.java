/*
 * Binds the dialog_edit_text layout: a text input, a RecyclerView, a submit card, seven image
 * views, ten linear layouts, two radio buttons and three text views, plus the root RelativeLayout.
 * inflate turns the layout resource into a view tree and passes it to bind. bind resolves
 * twenty-five children by ID in a fixed order, stops at the first one that is missing, and
 * otherwise hands them all to the private constructor together with the root. The resulting object
 * holds references only, so every view belongs to the tree the caller inflated or passed in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every public field is final and assigned once in the private constructor, so instances can only
 * come from bind, directly or through inflate.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSubmit;

  /**
   * Declared as the Material TextInputEditText, so the view carrying this ID must be that class or
   * a subclass. Any other type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText edt;

  @NonNull
  public final ImageView imgAllCaps;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgFirstCap;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView imgTopIcon;

  /**
   * A RecyclerView reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAlign;

  @NonNull
  public final LinearLayout llAllCaps;

  @NonNull
  public final LinearLayout llCaps;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFirstCap;

  @NonNull
  public final LinearLayout llFont;

  /**
   * Despite the ll prefix, this is a RelativeLayout and is the root view itself, not a child. It
   * refers to the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llSetAlign;

  @NonNull
  public final LinearLayout llSetCaps;

  @NonNull
  public final LinearLayout llSmall;

  /**
   * rdBlack and rdWhite are bound as separate fields. Nothing here links them into a group or sets
   * which one is checked.
   */
  @NonNull
  public final RadioButton rdBlack;

  @NonNull
  public final RadioButton rdWhite;

  @NonNull
  public final TextView txtC;

  @NonNull
  public final TextView txtFc;

  @NonNull
  public final TextView txtS;

  private DialogEditTextBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSubmit,
      @NonNull TextInputEditText edt, @NonNull ImageView imgAllCaps, @NonNull ImageView imgCenter,
      @NonNull ImageView imgFirstCap, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgSmall, @NonNull ImageView imgTopIcon, @NonNull RecyclerView list,
      @NonNull LinearLayout ll, @NonNull LinearLayout llAlign, @NonNull LinearLayout llAllCaps,
      @NonNull LinearLayout llCaps, @NonNull LinearLayout llColor, @NonNull LinearLayout llFirstCap,
      @NonNull LinearLayout llFont, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llSetAlign, @NonNull LinearLayout llSetCaps,
      @NonNull LinearLayout llSmall, @NonNull RadioButton rdBlack, @NonNull RadioButton rdWhite,
      @NonNull TextView txtC, @NonNull TextView txtFc, @NonNull TextView txtS) {
    this.rootView = rootView;
    this.cardSubmit = cardSubmit;
    this.edt = edt;
    this.imgAllCaps = imgAllCaps;
    this.imgCenter = imgCenter;
    this.imgFirstCap = imgFirstCap;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgSmall = imgSmall;
    this.imgTopIcon = imgTopIcon;
    this.list = list;
    this.ll = ll;
    this.llAlign = llAlign;
    this.llAllCaps = llAllCaps;
    this.llCaps = llCaps;
    this.llColor = llColor;
    this.llFirstCap = llFirstCap;
    this.llFont = llFont;
    this.llMain = llMain;
    this.llSetAlign = llSetAlign;
    this.llSetCaps = llSetCaps;
    this.llSmall = llSmall;
    this.rdBlack = rdBlack;
    this.rdWhite = rdWhite;
    this.txtC = txtC;
    this.txtFc = txtFc;
    this.txtS = txtS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the labelled break always leaves id on the view
    // that failed. For example, if cardSubmit and edt exist but imgAllCaps is missing, id still
    // holds R.id.imgAllCaps when control jumps out, and the message names imgAllCaps, not any view
    // checked later.
    missingId: {
      id = R.id.cardSubmit;
      CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.edt;
      TextInputEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.imgAllCaps;
      ImageView imgAllCaps = ViewBindings.findChildViewById(rootView, id);
      if (imgAllCaps == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgFirstCap;
      ImageView imgFirstCap = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstCap == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgSmall;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.imgTopIcon;
      ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTopIcon == null) {
        break missingId;
      }

      // The lookup returns whatever view carries this ID. The assignment to RecyclerView is where
      // a type mismatch would surface.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llAlign;
      LinearLayout llAlign = ViewBindings.findChildViewById(rootView, id);
      if (llAlign == null) {
        break missingId;
      }

      id = R.id.llAllCaps;
      LinearLayout llAllCaps = ViewBindings.findChildViewById(rootView, id);
      if (llAllCaps == null) {
        break missingId;
      }

      id = R.id.llCaps;
      LinearLayout llCaps = ViewBindings.findChildViewById(rootView, id);
      if (llCaps == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llFirstCap;
      LinearLayout llFirstCap = ViewBindings.findChildViewById(rootView, id);
      if (llFirstCap == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      // The only field not searched for. It is the root cast to RelativeLayout, so it sits in the
      // sequence without a null check and never sets id.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llSetAlign;
      LinearLayout llSetAlign = ViewBindings.findChildViewById(rootView, id);
      if (llSetAlign == null) {
        break missingId;
      }

      id = R.id.llSetCaps;
      LinearLayout llSetCaps = ViewBindings.findChildViewById(rootView, id);
      if (llSetCaps == null) {
        break missingId;
      }

      id = R.id.llSmall;
      LinearLayout llSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSmall == null) {
        break missingId;
      }

      // The radio buttons and text views are checked last. A layout missing one of them still
      // passes every earlier lookup before failing here.
      id = R.id.rdBlack;
      RadioButton rdBlack = ViewBindings.findChildViewById(rootView, id);
      if (rdBlack == null) {
        break missingId;
      }

      id = R.id.rdWhite;
      RadioButton rdWhite = ViewBindings.findChildViewById(rootView, id);
      if (rdWhite == null) {
        break missingId;
      }

      id = R.id.txtC;
      TextView txtC = ViewBindings.findChildViewById(rootView, id);
      if (txtC == null) {
        break missingId;
      }

      id = R.id.txtFc;
      TextView txtFc = ViewBindings.findChildViewById(rootView, id);
      if (txtFc == null) {
        break missingId;
      }

      id = R.id.txtS;
      TextView txtS = ViewBindings.findChildViewById(rootView, id);
      if (txtS == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root is passed twice, once as
      // rootView and once as llMain.
      return new DialogEditTextBinding((RelativeLayout) rootView, cardSubmit, edt, imgAllCaps,
          imgCenter, imgFirstCap, imgLeft, imgRight, imgSmall, imgTopIcon, list, ll, llAlign,
          llAllCaps, llCaps, llColor, llFirstCap, llFont, llMain, llSetAlign, llSetCaps, llSmall,
          rdBlack, rdWhite, txtC, txtFc, txtS);
    }
    // Because a single missing ID aborts the whole bind, removing or renaming any of these
    // twenty-five IDs in the layout makes every bind of this dialog throw here, with the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
