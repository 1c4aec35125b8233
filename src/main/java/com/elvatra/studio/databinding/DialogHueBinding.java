/*
 * Binds the dialog_hue layout, whose root is a LinearLayout, exposing a RelativeLayout and a
 * SeekBar found beneath that root. Both inflate overloads end in bind, which looks up rlSeekBar
 * and then seekBar and throws naming the first one missing. Unlike most bindings alongside it, the
 * root here is a LinearLayout, which changes the type that getRoot returns.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class DialogHueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSeekBar;

  @NonNull
  public final SeekBar seekBar;

  private DialogHueBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSeekBar,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.rlSeekBar = rlSeekBar;
    this.seekBar = seekBar;
  }

  /**
   * Returns LinearLayout, narrowing the View return type declared by ViewBinding, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_hue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlSeekBar is checked before seekBar, so if both are absent the exception names rlSeekBar.
      id = R.id.rlSeekBar;
      RelativeLayout rlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root type this class declares. A layout whose root is
      // another ViewGroup fails here with a ClassCastException.
      return new DialogHueBinding((LinearLayout) rootView, rlSeekBar, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
