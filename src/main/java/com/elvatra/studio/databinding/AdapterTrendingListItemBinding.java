/*
 * Binds the adapter_trending_list_item layout, whose RelativeLayout root contains a CardView, a
 * nested RelativeLayout, three ImageViews and a TextView, to typed fields. inflate creates the
 * tree and calls bind. bind searches the root's descendants for each id in declaration order and
 * stops at the first miss. The private constructor stores the six children plus the root, so
 * callers reach views through the fields and the whole tree through getRoot.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class AdapterTrendingListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final RelativeLayout imgList;

  @NonNull
  public final ImageView trendingImg1;

  @NonNull
  public final ImageView trendingImg2;

  @NonNull
  public final ImageView trendingImg3;

  @NonNull
  public final TextView txtTitle;

  private AdapterTrendingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView card1, @NonNull RelativeLayout imgList, @NonNull ImageView trendingImg1,
      @NonNull ImageView trendingImg2, @NonNull ImageView trendingImg3,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.card1 = card1;
    this.imgList = imgList;
    this.trendingImg1 = trendingImg1;
    this.trendingImg2 = trendingImg2;
    this.trendingImg3 = trendingImg3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static AdapterTrendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTrendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive RelativeLayout params suited to that parent. The
    // root is attached separately, only when asked, by the addView below.
    View root = inflater.inflate(R.layout.adapter_trending_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTrendingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is assigned just before its lookup, so after a break it names exactly the view that
    // was absent.
    missingId: {
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.imgList;
      // imgList is found as a descendant like the image views, so it may sit at any depth under
      // the root, not only directly beneath it.
      RelativeLayout imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.trendingImg1;
      ImageView trendingImg1 = ViewBindings.findChildViewById(rootView, id);
      if (trendingImg1 == null) {
        break missingId;
      }

      id = R.id.trendingImg2;
      ImageView trendingImg2 = ViewBindings.findChildViewById(rootView, id);
      if (trendingImg2 == null) {
        break missingId;
      }

      id = R.id.trendingImg3;
      ImageView trendingImg3 = ViewBindings.findChildViewById(rootView, id);
      if (trendingImg3 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Binding a tree with a different root class throws
      // ClassCastException here.
      return new AdapterTrendingListItemBinding((RelativeLayout) rootView, card1, imgList,
          trendingImg1, trendingImg2, trendingImg3, txtTitle);
    }
    // The failing id is turned into a package:id/entry name, such as one ending in id/txtTitle,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
