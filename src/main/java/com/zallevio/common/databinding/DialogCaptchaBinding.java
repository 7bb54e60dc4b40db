/*
 * Binds the dialog_captcha layout to a FrameLayout root holding one required captcha view. inflate
 * creates the tree, and bind checks for the view, throwing if it is absent.
 */
package com.zallevio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dx.mobile.captcha.DXCaptchaView;
import com.zallevio.common.R;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DXCaptchaView cvCaptcha;

  private DialogCaptchaBinding(@NonNull FrameLayout rootView, @NonNull DXCaptchaView cvCaptcha) {
    this.rootView = rootView;
    this.cvCaptcha = cvCaptcha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.cv_captcha;
      DXCaptchaView cvCaptcha = rootView.findViewById(id);
      if (cvCaptcha == null) {
        break missingId;
      }

      // Casting the root means bind fails for any tree not rooted in a FrameLayout.
      return new DialogCaptchaBinding((FrameLayout) rootView, cvCaptcha);
    }
    // Only reached after the break, with id still holding the captcha view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
