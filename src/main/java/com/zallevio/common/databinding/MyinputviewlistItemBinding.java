/*
 * Binds the myinputviewlist_item layout: a RelativeLayout root with a required ImageView and
 * TextView. bind looks them up in order and throws, naming the first missing one.
 * myInputPwdListItemFl is the root itself.
 */
package com.zallevio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallevio.common.R;

public final class MyinputviewlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myInputPwdListItemDelete;

  @NonNull
  public final RelativeLayout myInputPwdListItemFl;

  @NonNull
  public final TextView myInputPwdListItemTv;

  private MyinputviewlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView myInputPwdListItemDelete, @NonNull RelativeLayout myInputPwdListItemFl,
      @NonNull TextView myInputPwdListItemTv) {
    this.rootView = rootView;
    this.myInputPwdListItemDelete = myInputPwdListItemDelete;
    this.myInputPwdListItemFl = myInputPwdListItemFl;
    this.myInputPwdListItemTv = myInputPwdListItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyinputviewlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyinputviewlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root handed to bind is this item's own RelativeLayout.
    View root = inflater.inflate(R.layout.myinputviewlist_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyinputviewlistItemBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.myInputPwdListItem_delete;
      ImageView myInputPwdListItemDelete = rootView.findViewById(id);
      if (myInputPwdListItemDelete == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id lookup, so it cannot be missing and is the
      // same object as rootView.
      RelativeLayout myInputPwdListItemFl = (RelativeLayout) rootView;

      // Overwriting id before this lookup means a missing text view leaves id at
      // R.id.myInputPwdListItem_tv when the break jumps out.
      id = R.id.myInputPwdListItem_tv;
      TextView myInputPwdListItemTv = rootView.findViewById(id);
      if (myInputPwdListItemTv == null) {
        break missingId;
      }

      // Both looked-up views were checked above, matching the @NonNull fields.
      return new MyinputviewlistItemBinding((RelativeLayout) rootView, myInputPwdListItemDelete,
          myInputPwdListItemFl, myInputPwdListItemTv);
    }
    // Turns the failing id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
