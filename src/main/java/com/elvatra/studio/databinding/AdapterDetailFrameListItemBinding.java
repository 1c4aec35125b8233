/*
 * Gives typed handles to the background and close images, the add container and its label in
 * adapter_detail_frame_list_item. inflate loads the layout unattached, adds it to parent only on
 * request, then calls bind. bind looks each view up under the root, builds an instance with the
 * root cast to LinearLayout, and throws a NullPointerException naming the first view it cannot
 * find.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Handles to the views of adapter_detail_frame_list_item.
 */
public final class AdapterDetailFrameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView txtAdd;

  private AdapterDetailFrameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull LinearLayout llAdd,
      @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.llAdd = llAdd;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDetailFrameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailFrameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below does the attaching, so a null parent
    // there throws.
    View root = inflater.inflate(R.layout.adapter_detail_frame_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailFrameListItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup is what lets the shared code after this block report
    // whichever view broke out first.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llAdd;
      // llAdd is a LinearLayout found by id like the others; any views it holds are reached
      // through this field, apart from txtAdd, which has its own.
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // The root cast means this binding works only when the layout's top element is a
      // LinearLayout.
      return new AdapterDetailFrameListItemBinding((LinearLayout) rootView, imgBg, imgClose, llAdd,
          txtAdd);
    }
    // Converts the numeric id into its resource name, package:id/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
