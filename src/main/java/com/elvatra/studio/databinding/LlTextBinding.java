/*
 * Binds the ll_text layout, whose only view is a TextView that is also the root; bind casts it and
 * stores the same instance as both rootView and txt.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvatra.studio.R;

public final class LlTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txt;

  private LlTextBinding(@NonNull TextView rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the TextView, not the parent, as the view returned for bind to
    // cast.
    View root = inflater.inflate(R.layout.ll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlTextBinding bind(@NonNull View rootView) {
    // A cast of null would not fail, so this check stops a null root from becoming a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txt = (TextView) rootView;
    return new LlTextBinding((TextView) rootView, txt);
  }
}
