/*
 * Binds the ll_border_text layout, whose single view is a BorderedTextView serving as the root. No
 * child lookup happens: bind casts the root, and the same instance fills both rootView and txt.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvatra.studio.R;
import com.elvatra.studio.util.BorderedTextView;

public final class LlBorderTextBinding implements ViewBinding {
  @NonNull
  private final BorderedTextView rootView;

  @NonNull
  public final BorderedTextView txt;

  private LlBorderTextBinding(@NonNull BorderedTextView rootView, @NonNull BorderedTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public BorderedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LlBorderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlBorderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_border_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlBorderTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so txt and getRoot return one object.
    BorderedTextView txt = (BorderedTextView) rootView;
    return new LlBorderTextBinding((BorderedTextView) rootView, txt);
  }
}
