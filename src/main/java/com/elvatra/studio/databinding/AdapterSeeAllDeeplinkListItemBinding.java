/*
 * Gives typed access to six views of the adapter_see_all_deeplink_list_item layout: a CardView, a
 * SimpleDraweeView, two ImageViews and two TextViews. The inflate overloads build the tree and
 * hand its root to bind, which checks every child in a fixed order, casts the root to
 * RelativeLayout and returns a holder with final fields. Binding is all or nothing: the first
 * missing child ends it with an exception, and no holder is made.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.studio.R;

public final class AdapterSeeAllDeeplinkListItemBinding implements ViewBinding {
  /**
   * This is the root passed to bind; getRoot returns it so callers can add it to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final SimpleDraweeView deepWebp;

  @NonNull
  public final ImageView deepimg;

  @NonNull
  public final ImageView imgArrowLogo;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private AdapterSeeAllDeeplinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMain, @NonNull SimpleDraweeView deepWebp,
      @NonNull ImageView deepimg, @NonNull ImageView imgArrowLogo, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.deepWebp = deepWebp;
    this.deepimg = deepimg;
    this.imgArrowLogo = imgArrowLogo;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeeAllDeeplinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeeAllDeeplinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.adapter_see_all_deeplink_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeeAllDeeplinkListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Order is cardMain, deepWebp, deepimg, imgArrowLogo, txt1, txt2; with deepimg and txt2 both
    // absent, the break leaves id at R.id.deepimg and only deepimg is reported.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.deepWebp;
      SimpleDraweeView deepWebp = ViewBindings.findChildViewById(rootView, id);
      if (deepWebp == null) {
        break missingId;
      }

      id = R.id.deepimg;
      ImageView deepimg = ViewBindings.findChildViewById(rootView, id);
      if (deepimg == null) {
        break missingId;
      }

      id = R.id.imgArrowLogo;
      ImageView imgArrowLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLogo == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException for a root
      // other than a RelativeLayout.
      return new AdapterSeeAllDeeplinkListItemBinding((RelativeLayout) rootView, cardMain, deepWebp,
          deepimg, imgArrowLogo, txt1, txt2);
    }
    // Turns the int id back into its name, for example com.elvatra.studio:id/imgArrowLogo, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
