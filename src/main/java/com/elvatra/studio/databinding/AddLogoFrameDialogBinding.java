/*
 * Binds the add_logo_frame_dialog layout, a LinearLayout root holding a RecyclerView, a
 * LinearLayout and a TextView, to typed fields. inflate creates the tree and calls bind. bind
 * finds the three children in the order list, llAdd, txtAddText and throws on the first one
 * absent. The constructor just stores the found views, so a returned binding has all three set.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AddLogoFrameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is exposed here. Its adapter and layout manager are not set by
   * this binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView txtAddText;

  private AddLogoFrameDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout llAdd, @NonNull TextView txtAddText) {
    this.rootView = rootView;
    this.list = list;
    this.llAdd = llAdd;
    this.txtAddText = txtAddText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLogoFrameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLogoFrameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.add_logo_frame_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLogoFrameDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id of each lookup is kept so that a break leaves it pointing at the missing view. A
    // missing list, for example, stops before llAdd is searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.txtAddText;
      TextView txtAddText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root class throws
      // ClassCastException.
      return new AddLogoFrameDialogBinding((LinearLayout) rootView, list, llAdd, txtAddText);
    }
    // The failing id is rendered as a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
