/*
 * View binding for the wx_pay layout, whose root must be a ConstraintLayout and which exposes no
 * child views. Both inflate overloads lead into bind, which wraps the given root, and getRoot
 * returns that same view.
 */
package com.zallevio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zallevio.common.R;

public final class WxPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WxPayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately below, so the
    // attach flag alone decides whether root joins parent.
    View root = inflater.inflate(R.layout.wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WxPayBinding((ConstraintLayout) rootView);
  }
}
