/*
 * Binds the fragment_verify_otp layout, exposing six plain EditTexts, six Material
 * TextInputEditTexts, three ImageViews, five layouts and five TextViews under a RelativeLayout
 * root. inflate produces the view tree and passes its root to bind. bind resolves twenty-four
 * children by id in field order and throws on the first one absent. The remaining field, llMain,
 * is the root itself, so a binding exists only when every view was found.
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

public final class FragmentVerifyOtpBinding implements ViewBinding {
  /**
   * This is the root view, and the same object is also exposed publicly as llMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edt1 to edt6 are six separate EditTexts, resolved in numeric order. edt1 is the first lookup
   * in bind, so a tree lacking all of these views reports edt1.
   */
  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  /**
   * edtAddress through edtWebsite are TextInputEditText views, resolved after edt6 in the
   * alphabetical order of their ids: Address, CompanyName, Email, Name, Number, Website.
   */
  @NonNull
  public final TextInputEditText edtAddress;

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
  public final ImageView imgBottom;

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

  /**
   * llMain is typed RelativeLayout like the root and refers to the same view, so changes made
   * through either field affect one object.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llYourPhoto;

  /**
   * txtNumber through txtTimer are TextViews and are the last five lookups in bind.
   */
  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTimer;

  /**
   * Parameters follow field order. Because many share a type, swapping two arguments of the same
   * type would still compile but would store the wrong view in each field.
   */
  private FragmentVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4, @NonNull EditText edt5,
      @NonNull EditText edt6, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtCompanyName, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtNumber,
      @NonNull TextInputEditText edtWebsite, @NonNull ImageView imgBottom,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPhoto, @NonNull LinearLayout llAddLogo,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDialog, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llYourPhoto, @NonNull TextView txtNumber,
      @NonNull TextView txtResendOtp, @NonNull TextView txtSkip, @NonNull TextView txtSubmit,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.edtAddress = edtAddress;
    this.edtCompanyName = edtCompanyName;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtWebsite = edtWebsite;
    this.imgBottom = imgBottom;
    this.imgLogo = imgLogo;
    this.imgPhoto = imgPhoto;
    this.llAddLogo = llAddLogo;
    this.llBack = llBack;
    this.llDialog = llDialog;
    this.llMain = llMain;
    this.llYourPhoto = llYourPhoto;
    this.txtNumber = txtNumber;
    this.txtResendOtp = txtResendOtp;
    this.txtSkip = txtSkip;
    this.txtSubmit = txtSubmit;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from the XML, so the caller sets them when
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; attaching
    // happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any null lookup jump straight to the throw below while id still names
    // the absent view. Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      EditText edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt6;
      EditText edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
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

      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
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

      // llMain is not looked up, because findChildViewById searches only descendants of rootView
      // and llMain is the root. It is taken by cast instead, so it can never be the id reported as
      // missing.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llYourPhoto;
      LinearLayout llYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llYourPhoto == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtResendOtp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // txtTimer is the last lookup. If only it is missing, all twenty-three earlier views were
      // found but are dropped, and the throw reports txtTimer.
      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so the root argument and the llMain
      // argument are the same reference.
      return new FragmentVerifyOtpBinding((RelativeLayout) rootView, edt1, edt2, edt3, edt4, edt5,
          edt6, edtAddress, edtCompanyName, edtEmail, edtName, edtNumber, edtWebsite, imgBottom,
          imgLogo, imgPhoto, llAddLogo, llBack, llDialog, llMain, llYourPhoto, txtNumber,
          txtResendOtp, txtSkip, txtSubmit, txtTimer);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // exact layout view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
