/*
 * Inflates or wraps the activity_base layout and exposes its body frame and title view as typed
 * fields. Both inflate overloads funnel into bind, which looks up each required child by id and
 * throws if one is absent. A built binding therefore never holds a null child view.
 */
package com.zallevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallevio.core.R;
import com.zallevio.core.base.CustomTitleView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBody,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params, and attaching happens below. A true
    // attachToParent with a null parent throws here.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((LinearLayout) rootView, flBody, titleView);
    }
    // This is reached only after a break, and id holds the first lookup that returned null. For
    // example, it holds R.id.titleView when fl_body was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
