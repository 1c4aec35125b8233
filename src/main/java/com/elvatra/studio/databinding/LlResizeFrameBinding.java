/*
 * Binds the ll_resize_frame layout, a LinearLayout root containing three sets of views named
 * square, story and vertical, each set having a LinearLayout, an ImageView and a TextView. inflate
 * builds the tree and bind resolves all nine children by id. The sets therefore arrive complete or
 * bind throws.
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

public final class LlResizeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lookups in bind run in alphabetical id order: imgSquare, imgStory, imgVertical, square, story,
   * txtSquare, txtStory, txtVertical, vertical. The first null among them is the one reported.
   */
  @NonNull
  public final ImageView imgSquare;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout square;

  @NonNull
  public final LinearLayout story;

  @NonNull
  public final TextView txtSquare;

  @NonNull
  public final TextView txtStory;

  @NonNull
  public final TextView txtVertical;

  @NonNull
  public final LinearLayout vertical;

  /**
   * The nine child parameters share three types, so argument order must match the field
   * assignments below.
   */
  private LlResizeFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSquare,
      @NonNull ImageView imgStory, @NonNull ImageView imgVertical, @NonNull LinearLayout square,
      @NonNull LinearLayout story, @NonNull TextView txtSquare, @NonNull TextView txtStory,
      @NonNull TextView txtVertical, @NonNull LinearLayout vertical) {
    this.rootView = rootView;
    this.imgSquare = imgSquare;
    this.imgStory = imgStory;
    this.imgVertical = imgVertical;
    this.square = square;
    this.story = story;
    this.txtSquare = txtSquare;
    this.txtStory = txtStory;
    this.txtVertical = txtVertical;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlResizeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no LayoutParams from the XML until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlResizeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. Attaching is done by
    // addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ll_resize_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlResizeFrameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if txtStory is absent, imgSquare through txtSquare are found and id is set to
    // R.id.txtStory. The null check then breaks out, and txtVertical and vertical are never
    // searched.
    missingId: {
      id = R.id.imgSquare;
      ImageView imgSquare = ViewBindings.findChildViewById(rootView, id);
      if (imgSquare == null) {
        break missingId;
      }

      id = R.id.imgStory;
      ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.imgVertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.square;
      LinearLayout square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.story;
      LinearLayout story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
        break missingId;
      }

      id = R.id.txtSquare;
      TextView txtSquare = ViewBindings.findChildViewById(rootView, id);
      if (txtSquare == null) {
        break missingId;
      }

      id = R.id.txtStory;
      TextView txtStory = ViewBindings.findChildViewById(rootView, id);
      if (txtStory == null) {
        break missingId;
      }

      id = R.id.txtVertical;
      TextView txtVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtVertical == null) {
        break missingId;
      }

      id = R.id.vertical;
      LinearLayout vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      return new LlResizeFrameBinding((LinearLayout) rootView, imgSquare, imgStory, imgVertical,
          square, story, txtSquare, txtStory, txtVertical, vertical);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
