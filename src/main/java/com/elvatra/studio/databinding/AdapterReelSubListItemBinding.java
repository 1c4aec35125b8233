/*
 * Gives typed access to the CardView and SimpleDraweeView of the adapter_reel_sub_list_item
 * layout. The inflate overloads pass the new root to bind, which requires both children, casts the
 * root to LinearLayout and returns a holder with final fields, or throws naming the absent child.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.studio.R;

public final class AdapterReelSubListItemBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged, and the caller places it in the view hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final SimpleDraweeView myImageView;

  private AdapterReelSubListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMain, @NonNull SimpleDraweeView myImageView) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.myImageView = myImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReelSubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReelSubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches, and it throws
    // NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reel_sub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReelSubListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      // The field is named myImageView while the id is my_image_view; the lookup goes by id alone,
      // so only the id has to match the layout.
      id = R.id.my_image_view;
      SimpleDraweeView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      return new AdapterReelSubListItemBinding((LinearLayout) rootView, cardMain, myImageView);
    }
    // With my_image_view absent, the message ends in com.elvatra.studio:id/my_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
