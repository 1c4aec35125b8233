/*
 * Exposes the CardView and background ImageView of the layout
 * R.layout.adapter_busi_frame_list_item as typed fields under a LinearLayout root. The inflate
 * overloads build the view and delegate to bind. bind resolves cardMain first and imgBg second,
 * and returns an instance only when both exist.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterBusiFrameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imgBg;

  private AdapterBusiFrameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMain, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusiFrameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusiFrameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the item view itself,
    // and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_busi_frame_list_item, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusiFrameListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If cardMain is missing the block exits at once with R.id.cardMain in id, and imgBg is never
    // looked up; if only imgBg is missing, id ends as R.id.imgBg.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // Both views are non-null here; the root cast throws ClassCastException when the layout root
      // is not a LinearLayout.
      return new AdapterBusiFrameListItemBinding((LinearLayout) rootView, cardMain, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
