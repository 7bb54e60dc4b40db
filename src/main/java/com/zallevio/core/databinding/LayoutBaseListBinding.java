/*
 * Inflates or wraps the layout_base_list layout and exposes its title view, root container,
 * refresh layout and RecyclerView as typed fields. inflate feeds the inflated root into bind,
 * which finds childTitle, refreshLayout and rvList by id in that order and throws naming the first
 * absent one. The parent field is the root itself rather than a looked-up child.
 */
package com.zallevio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallevio.core.R;
import com.zallevio.core.base.CustomTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView childTitle;

  /**
   * This is the same object as rootView; it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayoutBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView childTitle, @NonNull LinearLayout parent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.parent = parent;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root. A true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.layout_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.childTitle;
      CustomTitleView childTitle = rootView.findViewById(id);
      if (childTitle == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it can never be reported missing. The cast needs
      // a LinearLayout root.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutBaseListBinding((LinearLayout) rootView, childTitle, parent, refreshLayout,
          rvList);
    }
    // For example, if childTitle is found but refreshLayout is not, id still holds
    // R.id.refreshLayout, and rvList is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
