/*
 * Gives typed handles to the two text views, the plain image and the Fresco drawee view in
 * adapter_deeplink_list_item. inflate loads the layout, optionally adds it to parent, and hands
 * the root to bind. bind searches that root for the four views in a fixed order and stops at the
 * first one absent, reporting its resource name in a NullPointerException. Otherwise it wraps them
 * with the root, cast to LinearLayout, in a new instance.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.studio.R;

/**
 * Handles to the views of adapter_deeplink_list_item.
 */
public final class AdapterDeeplinkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView deepWebp;

  @NonNull
  public final ImageView deepimg;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private AdapterDeeplinkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView deepWebp, @NonNull ImageView deepimg, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.deepWebp = deepWebp;
    this.deepimg = deepimg;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeeplinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeeplinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the branch below adds the view itself, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_deeplink_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeeplinkListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order deepWebp, deepimg, txt1, txt2; if both txt1 and txt2 were
    // missing, id would still hold txt1 when the break happens.
    missingId: {
      id = R.id.deepWebp;
      // findChildViewById is generic, so the declared SimpleDraweeView type fixes the cast; a view
      // of another class under this id would fail with ClassCastException.
      SimpleDraweeView deepWebp = ViewBindings.findChildViewById(rootView, id);
      if (deepWebp == null) {
        break missingId;
      }

      id = R.id.deepimg;
      ImageView deepimg = ViewBindings.findChildViewById(rootView, id);
      if (deepimg == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new AdapterDeeplinkListItemBinding((LinearLayout) rootView, deepWebp, deepimg, txt1,
          txt2);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
