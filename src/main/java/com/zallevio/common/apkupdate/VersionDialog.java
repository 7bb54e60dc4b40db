/*
 * Shows a non-cancelable update prompt with a version label, a message, an action button and a
 * progress row, and passes button taps to a VersionListerner. A tap swaps the button for the
 * progress row. When updateProgress reaches 100, the button becomes an install action, while
 * hideProgressUi brings the button back as a retry. The view fields are filled only in onCreate,
 * so every public UI method needs the dialog to have been shown first.
 */
package com.zallevio.common.apkupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallevio.common.R;

public class VersionDialog extends Dialog {
    //是否强制更新，默认为true
    private boolean isForceUpdate = true;
    /**
     * Source for the version label and message; its android entry must be non-null when onCreate
     * runs.
     */
    VersionBean appVersionBean;
    private TextView tvInstall;
    private LinearLayout ll_progress;

    private TextView tv_progress;
    private ProgressBar pb;

    public VersionDialog(Context context, VersionBean appVersionBean) {
        super(context);
        this.appVersionBean = appVersionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//设置中间弹出
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, since window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_dialog);
        TextView tvVersion = findViewById(R.id.tvVersion);
        TextView mdMsg = findViewById(R.id.md_msg);
        tvInstall = findViewById(R.id.versionchecklib_version_dialog_commit);
        ImageView imgClose = findViewById(R.id.img_close);
        ll_progress = findViewById(R.id.ll_progress);
        tv_progress = findViewById(R.id.tv_progress);
        pb = findViewById(R.id.pb);
        // For example, version_code "12" shows as "V12", and the message line shows version_name.
        tvVersion.setText("V" + appVersionBean.android.version_code);
        mdMsg.setText(appVersionBean.android.version_name);
        mdMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden and the progress row shown before the download starts, so
                // the button cannot be tapped again while downloading.
                tvInstall.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
                if (listerner != null) {
                    listerner.startDownload();
                }

            }
        });

        //如果是不强制更新，则需要显示关闭按钮
        if (!isForceUpdate) {
            imgClose.setVisibility(View.VISIBLE);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // 使Dialog不可以通过点击外边取消
        this.setCanceledOnTouchOutside(!isForceUpdate);
        // 使Dialog不可以通过点击返回键取消
        this.setCancelable(!isForceUpdate);
        // While forced, the back key is swallowed by returning true; other keys return false and
        // keep their default handling.
        if (isForceUpdate) {
            // 强制更新时拦截返回键
            this.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 更新进度
     *
     * @param progress 进度
     */
    public void updateProgress(int progress) {
        tv_progress.setText(progress + "%");
        pb.setProgress(progress);
        // Only an exact 100 finishes. hideProgressUi first sets the retry label, then the text and
        // click handler are replaced, so the next tap calls install instead of starting another
        // download.
        if (progress == 100) {
            hideProgressUi();
            tvInstall.setText("安装");
            tvInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.install();
                    }
                }
            });
        }

    }

    /**
     * Null until setListerner is called; both click handlers check it, so taps without a listener
     * do nothing.
     */
    VersionListerner listerner;

    public void setListerner(VersionListerner listerner) {
        this.listerner = listerner;
    }

    /**
     * 下载监听
     */
    public interface VersionListerner {
        /**
         * 开始下载
         */
        void startDownload();

        /**
         * 安装
         */
        void install();
    }


    public void showProgressUi() {
        tvInstall.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressUi() {
        // Used after errors and at completion. The click handler is left unchanged, so after an
        // error it still starts a download again.
        tvInstall.setText("重新下载");
        tvInstall.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
    }
}
