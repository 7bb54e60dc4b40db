/*
 * Inflates or wraps the layout_custom_title_view layout, whose root is a platform
 * android.widget.Toolbar. The binding exposes its action button, back button and two title text
 * views. bind resolves the four children by id in declaration order and throws naming the first
 * missing one. The toolbar field is the root view itself, so no lookup is made for it, and a
 * finished instance holds non-null views in every field.
 */
package com.zallevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallevio.core.R;

public final class LayoutCustomTitleViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleRight;

  /**
   * Refers to the same Toolbar as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutCustomTitleViewBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton actionButton, @NonNull ImageView backButton,
      @NonNull TextView titleCenter, @NonNull TextView titleRight, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.titleCenter = titleCenter;
    this.titleRight = titleRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_custom_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Declared as ImageView, so backButton may be any ImageView subclass, whereas actionButton
      // must be an ImageButton or the assignment throws.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      TextView titleCenter = rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // The root must be an android.widget.Toolbar; an androidx Toolbar root would fail this cast.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutCustomTitleViewBinding((Toolbar) rootView, actionButton, backButton,
          titleCenter, titleRight, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
