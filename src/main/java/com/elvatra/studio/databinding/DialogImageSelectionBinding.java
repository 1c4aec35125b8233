/*
 * Binds the dialog_image_selection layout, whose root LinearLayout is exposed both through getRoot
 * and as llMain, alongside a RecyclerView and a second LinearLayout. inflate produces the tree and
 * delegates to bind, which checks rlList and then rlLogo and throws naming the first one that is
 * missing.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class DialogImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rlList;

  /**
   * Typed as LinearLayout despite its rl prefix. The lookup in bind requires a LinearLayout at
   * this ID.
   */
  @NonNull
  public final LinearLayout rlLogo;

  private DialogImageSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rlList, @NonNull LinearLayout rlLogo) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rlList = rlList;
    this.rlLogo = rlLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent for layout params but never attaches; attaching needs
    // attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with a ClassCastException
      // before id is ever assigned. The exception path below is reachable only after one of the
      // two later lookups has set id.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      LinearLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llMain, so both fields refer to one object.
      return new DialogImageSelectionBinding((LinearLayout) rootView, llMain, rlList, rlLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
