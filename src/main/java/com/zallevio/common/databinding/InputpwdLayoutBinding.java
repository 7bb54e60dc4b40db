/*
 * Binds the inputpwd_layout tree, rooted in a RelativeLayout, to six required child views of fixed
 * types. inflate builds the tree, and bind looks each child up in turn. It returns the wrapper
 * only when every child is found; otherwise it throws, naming the missing view.
 */
package com.zallevio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallevio.common.R;
import com.zallevio.common.password.paydialog.InputPwdView_Pwd;

public final class InputpwdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout MyPwdInputCloseRl;

  @NonNull
  public final TextView MyPwdInputForgetpwd;

  @NonNull
  public final InputPwdView_Pwd MyPwdInputInputpwd;

  @NonNull
  public final GridView MyPwdInputList;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout topHeadRl;

  private InputpwdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MyPwdInputCloseRl, @NonNull TextView MyPwdInputForgetpwd,
      @NonNull InputPwdView_Pwd MyPwdInputInputpwd, @NonNull GridView MyPwdInputList,
      @NonNull View lineView, @NonNull RelativeLayout topHeadRl) {
    this.rootView = rootView;
    this.MyPwdInputCloseRl = MyPwdInputCloseRl;
    this.MyPwdInputForgetpwd = MyPwdInputForgetpwd;
    this.MyPwdInputInputpwd = MyPwdInputInputpwd;
    this.MyPwdInputList = MyPwdInputList;
    this.lineView = lineView;
    this.topHeadRl = topHeadRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputpwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputpwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root. If the parent is wanted, it
    // is joined below and must then be non-null.
    View root = inflater.inflate(R.layout.inputpwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputpwdLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so at the break it names
    // the first missing view. With MyPwdInput_close_rl present but MyPwdInput_forgetpwd missing,
    // the break leaves id at R.id.MyPwdInput_forgetpwd, and the later views are never searched.
    missingId: {
      id = R.id.MyPwdInput_close_rl;
      RelativeLayout MyPwdInputCloseRl = rootView.findViewById(id);
      if (MyPwdInputCloseRl == null) {
        break missingId;
      }

      id = R.id.MyPwdInput_forgetpwd;
      TextView MyPwdInputForgetpwd = rootView.findViewById(id);
      if (MyPwdInputForgetpwd == null) {
        break missingId;
      }

      id = R.id.MyPwdInput_inputpwd;
      // The result is typed as InputPwdView_Pwd, so the tree must hold that class under this id,
      // not just any view.
      InputPwdView_Pwd MyPwdInputInputpwd = rootView.findViewById(id);
      if (MyPwdInputInputpwd == null) {
        break missingId;
      }

      id = R.id.MyPwdInput_list;
      GridView MyPwdInputList = rootView.findViewById(id);
      if (MyPwdInputList == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.top_head_rl;
      RelativeLayout topHeadRl = rootView.findViewById(id);
      if (topHeadRl == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, which the @NonNull fields rely on.
      return new InputpwdLayoutBinding((RelativeLayout) rootView, MyPwdInputCloseRl,
          MyPwdInputForgetpwd, MyPwdInputInputpwd, MyPwdInputList, lineView, topHeadRl);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
