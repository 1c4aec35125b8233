/*
 * Holds typed references to the views of the fragment_splash layout: a RelativeLayout root with a
 * CardView, two ImageViews and a nested RelativeLayout. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up each child by id and stops at the first one that is
 * absent, so a binding it returns has every field set.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rlNoInternet;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardRefresh,
      @NonNull ImageView center, @NonNull ImageView img, @NonNull RelativeLayout rlNoInternet) {
    this.rootView = rootView;
    this.cardRefresh = cardRefresh;
    this.center = center;
    this.img = img;
    this.rlNoInternet = rlNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from the XML, so the caller must
    // supply them when it adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent rather than the layout root that bind needs. The parent still shapes the root's
    // LayoutParams, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardRefresh;
      CardView cardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cardRefresh == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rlNoInternet;
      RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInternet == null) {
        break missingId;
      }

      return new FragmentSplashBinding((RelativeLayout) rootView, cardRefresh, center, img,
          rlNoInternet);
    }
    // id still holds the last id tried. If cardRefresh and center were found but img was not, it
    // is R.id.img, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
