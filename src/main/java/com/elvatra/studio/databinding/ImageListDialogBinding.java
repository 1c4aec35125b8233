/*
 * Binds the image_list_dialog layout, whose LinearLayout root contains a RecyclerView and a
 * RelativeLayout. inflate turns the layout into views and bind finds both children by id, so a
 * binding it returns holds non-null imageList and llImages.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ImageListDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RelativeLayout llImages;

  private ImageListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageList, @NonNull RelativeLayout llImages) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.llImages = llImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. Adding
    // the root to parent happens only afterwards, when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.image_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.llImages;
      RelativeLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      return new ImageListDialogBinding((LinearLayout) rootView, imageList, llImages);
    }
    // Reached only after a break; id then holds R.id.imageList or R.id.llImages, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
