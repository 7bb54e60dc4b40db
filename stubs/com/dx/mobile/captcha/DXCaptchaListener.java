// Stand-in for the captcha service library: receives the captcha view's events; args carries "token" on success.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> args);
}
