/*
 * Holds typed references to the views of the fragment_login layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind finds
 * eight required children by id and either returns a binding or throws naming the first id it
 * could not find.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, while edtPhoneNumber is an EditText.
   */
  @NonNull
  public final TextView edtCc;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTermsofService;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances, after every child has passed its null check.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtCc,
      @NonNull EditText edtPhoneNumber, @NonNull ImageView imgBottom,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRestore, @NonNull TextView txtSubmit,
      @NonNull TextView txtTermsofService, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtCc = edtCc;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imgBottom = imgBottom;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestore = txtRestore;
    this.txtSubmit = txtSubmit;
    this.txtTermsofService = txtTermsofService;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters. The explicit addView
    // attaches the root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order, setting id before each lookup so that a break leaves
   * the failing id behind. For example, if edtCc and edtPhoneNumber resolve but imgBottom does
   * not, id is R.id.imgBottom when the block exits and the exception names it. rootView must be a
   * RelativeLayout for the cast in the return.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.edtCc;
      // The variable's type fixes the expected view class. A view of another class with this id
      // fails with a ClassCastException, not a null.
      TextView edtCc = ViewBindings.findChildViewById(rootView, id);
      if (edtCc == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTermsofService;
      TextView txtTermsofService = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsofService == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextViews in a row, so a
      // swap would compile but bind the wrong views.
      return new FragmentLoginBinding((RelativeLayout) rootView, edtCc, edtPhoneNumber, imgBottom,
          txtPrivacyPolicy, txtRestore, txtSubmit, txtTermsofService, txtTitle);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one never run, so only one missing view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
