/*
 * Binds the credit_message_dialog layout, exposing two image views and the root container. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an already inflated root
 * to bind. Both paths end in bind, which throws if either image view cannot be found under the
 * root.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class CreditMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final RelativeLayout rlMain;

  private CreditMessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBlur,
      @NonNull ImageView imgMessage, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.imgBlur = imgBlur;
    this.imgMessage = imgMessage;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two image views are looked up in order, imgBlur first, so when both are absent only
      // imgBlur is named in the exception.
      id = R.id.imgBlur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      // rlMain is not searched for. It is the root itself, cast to RelativeLayout, so rlMain and
      // getRoot return the same object and this step cannot trigger the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new CreditMessageDialogBinding((RelativeLayout) rootView, imgBlur, imgMessage,
          rlMain);
    }
    // getResourceName turns the stored ID into its full name, such as
    // com.elvatra.studio:id/imgMessage, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
