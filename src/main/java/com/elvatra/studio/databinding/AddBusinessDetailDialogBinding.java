/*
 * Binds the add_business_detail_dialog layout to typed fields. These are seven text inputs, three
 * images, five LinearLayouts, a submit TextView and the RelativeLayout root. The inflate overloads
 * produce the tree and delegate to bind. bind runs sixteen id lookups in a fixed order and stops
 * with a NullPointerException naming the first view it cannot find. The root is not searched for
 * but cast and stored twice: as the private rootView returned by getRoot, and as the public
 * rlMain. Those two references are therefore always the same object.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;
import com.google.android.material.textfield.TextInputEditText;

public final class AddBusinessDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtAddress1;

  /**
   * Unlike the other six inputs, this one is declared as a plain EditText. Its lookup result is
   * assigned to that type.
   */
  @NonNull
  public final EditText edtAddress2;

  @NonNull
  public final TextInputEditText edtCompanyName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtNumber;

  @NonNull
  public final TextInputEditText edtWebsite;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout llAddLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llYourPhoto;

  /**
   * rlMain is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtSubmit;

  private AddBusinessDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtAddress1, @NonNull EditText edtAddress2,
      @NonNull TextInputEditText edtCompanyName, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtNumber,
      @NonNull TextInputEditText edtWebsite, @NonNull ImageView imgBg, @NonNull ImageView imgLogo,
      @NonNull ImageView imgPhoto, @NonNull LinearLayout llAddLogo, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llYourPhoto, @NonNull RelativeLayout rlMain,
      @NonNull TextView txtSubmit) {
    // rootView and rlMain are given the same instance by bind, so changes made through either are
    // visible through both.
    this.rootView = rootView;
    this.edtAddress1 = edtAddress1;
    this.edtAddress2 = edtAddress2;
    this.edtCompanyName = edtCompanyName;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtWebsite = edtWebsite;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.imgPhoto = imgPhoto;
    this.llAddLogo = llAddLogo;
    this.llBack = llBack;
    this.llDialog = llDialog;
    this.llMain = llMain;
    this.llYourPhoto = llYourPhoto;
    this.rlMain = rlMain;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBusinessDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBusinessDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. Attaching is done by addView just below
    // when attachToParent is true, so the root is never added twice.
    View root = inflater.inflate(R.layout.add_business_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBusinessDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id first and breaks on null. The code after the block therefore always
    // knows which of the sixteen children was missing, and it never builds a partly filled
    // binding.
    missingId: {
      id = R.id.edtAddress1;
      // The result is cast to the declared type when assigned. A view with this id but of another
      // class throws ClassCastException rather than yielding null.
      TextInputEditText edtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress1 == null) {
        break missingId;
      }

      id = R.id.edtAddress2;
      EditText edtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress2 == null) {
        break missingId;
      }

      id = R.id.edtCompanyName;
      TextInputEditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      TextInputEditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edtWebsite;
      TextInputEditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.llAddLogo;
      LinearLayout llAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAddLogo == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llYourPhoto;
      LinearLayout llYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llYourPhoto == null) {
        break missingId;
      }

      // The child lookup only searches below the root, so the root's own id could not be found
      // that way. rlMain is therefore taken directly from rootView by cast, which also requires
      // the root to be a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // txtSubmit is looked up after the cast, so a ClassCastException from a wrong root type is
      // raised before this lookup.
      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as rlMain.
      return new AddBusinessDetailDialogBinding((RelativeLayout) rootView, edtAddress1, edtAddress2,
          edtCompanyName, edtEmail, edtName, edtNumber, edtWebsite, imgBg, imgLogo, imgPhoto,
          llAddLogo, llBack, llDialog, llMain, llYourPhoto, rlMain, txtSubmit);
    }
    // getResourceName converts the recorded id into a name ending in the view's id entry, for
    // example id/edtEmail. That name is appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
