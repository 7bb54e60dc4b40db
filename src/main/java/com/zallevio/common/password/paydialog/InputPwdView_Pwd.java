package com.zallevio.common.password.paydialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码输入框
 * The password field of inputpwd_layout; only its type is used, so it is a plain View.
 */
public class InputPwdView_Pwd extends View {
  /**
   * Layout inflation calls this two-argument constructor, so it must stay.
   */
  public InputPwdView_Pwd(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
