/*
 * Wraps the favourites screen's layout so callers get its list and back control as typed fields.
 * inflate builds the tree from R.layout.activity_favourite. bind then finds both children in a
 * fixed order and throws on the first one it does not find.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favlist;

  @NonNull
  public final LinearLayout llBack;

  private ActivityFavouriteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView favlist,
      @NonNull LinearLayout llBack) {
    this.rootView = rootView;
    this.favlist = favlist;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here; attaching is done below.
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    // attachToRoot true needs a non-null parent, because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; favlist is
    // checked first, so it is reported if both are absent.
    missingId: {
      id = R.id.favlist;
      RecyclerView favlist = ViewBindings.findChildViewById(rootView, id);
      if (favlist == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFavouriteBinding((LinearLayout) rootView, favlist, llBack);
    }
    // The numeric ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
