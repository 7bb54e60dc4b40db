// Stand-in for the toast library: shows an android.widget.Toast whose TextView is drawn by the set style,
// always on the main thread; a new toast replaces the one still showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApp;
    private static BlackToastStyle sStyle = new BlackToastStyle();
    private static int sGravity = sStyle.getGravity();
    private static int sXOffset;
    private static int sYOffset = sStyle.getYOffset();
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApp = application;
    }

    /** Takes the style's colours and also its gravity and y offset; a later setGravity overrides those. */
    public static void setStyle(BlackToastStyle style) {
        sStyle = style;
        setGravity(style.getGravity(), 0, style.getYOffset());
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** Null or empty text shows nothing; throws when init has not run. */
    public static void show(CharSequence text) {
        if (sApp == null) {
            throw new IllegalStateException("ToastUtils.init(application) has not been called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        TextView view = new TextView(sApp);
        int padH = dp(24);
        int padV = dp(12);
        view.setPadding(padH, padV, padH, padV);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(sStyle.getTextColor(sApp));
        view.setBackground(sStyle.getBackgroundDrawable(sApp));
        view.setText(text);
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(sApp);
        sToast.setView(view);
        sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.setGravity(sGravity, sXOffset, sYOffset);
        sToast.show();
    }

    private static int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                sApp.getResources().getDisplayMetrics());
    }
}
