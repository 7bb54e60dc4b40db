// Stand-in for the captcha service library's view: a WebView showing a local "tap to verify" page; after
// startToLoad, one completed tap (performClick) reports DXCAPTCHA_SUCCESS once, with a token made from the app id
// and a random UUID, next to the token config entries.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.UUID;

public class DXCaptchaView extends WebView {

    private String appId;
    private final HashMap<String, String> tokenConfig = new HashMap<>();
    private DXCaptchaListener listener;

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void initTokenConfig(HashMap<String, String> config) {
        tokenConfig.clear();
        tokenConfig.putAll(config);
    }

    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        setClickable(true);
        loadDataWithBaseURL(null, "<html><body style=\"text-align:center;padding:24px\">"
                + "<p>点击完成验证</p></body></html>", "text/html", "utf-8", null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            performClick();
        }
        return handled;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        DXCaptchaListener done = listener;
        if (done == null) {
            return handled;
        }
        listener = null;
        HashMap<String, String> args = new HashMap<>(tokenConfig);
        args.put("token", appId + ":" + UUID.randomUUID());
        done.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, args);
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        super.destroy();
    }
}
