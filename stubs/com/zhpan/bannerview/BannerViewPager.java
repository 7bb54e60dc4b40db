// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner with auto-advance and indicator dots.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Children: the ViewPager2 (index 0, one page per item) and a row of indicator dots (index 1).
 * While the given lifecycle is resumed the pager moves on one page every interval, back to the first after the last.
 */
public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            advance();
            handler.postDelayed(this, interval);
        }
    };
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private int scrollDuration = 500;
    private int indicatorStyle;
    private int indicatorGravity;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.WHITE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Auto-advance runs from ON_RESUME to ON_PAUSE of this lifecycle. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                handler.removeCallbacks(loop);
                handler.postDelayed(loop, interval);
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(loop);
            }
        });
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    /** 0 draws round dots; any other style draws the checked dot as a wider bar. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** Horizontal {@link Gravity} of the dots at the bottom; 0 centres them. */
    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    /** Applies the settings above and attaches the adapter. */
    public void create() {
        ((LayoutParams) dots.getLayoutParams()).gravity =
                Gravity.BOTTOM | (indicatorGravity == 0 ? Gravity.CENTER_HORIZONTAL : indicatorGravity);
        pager.setAdapter(adapter);
        updateDots();
    }

    public void refreshData(List<T> list) {
        adapter.setItems(list);
        pager.setCurrentItem(0, false);
        updateDots();
    }

    private void advance() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2 || pager.isFakeDragging()) return;
        int next = (pager.getCurrentItem() + 1) % count;
        int width = pager.getWidth();
        // Going from the last page back to the first jumps without animation in this stub, whereas
        // the library's banner loops by default and scrolls forward to the first page.
        if (next == 0 || width == 0 || scrollDuration <= 0) {
            pager.setCurrentItem(next, false);
            return;
        }
        // A fake drag over one page width lets the move take scrollDuration.
        ValueAnimator drag = ValueAnimator.ofInt(0, width).setDuration(scrollDuration);
        int[] dragged = {0};
        drag.addUpdateListener(a -> {
            int x = (int) a.getAnimatedValue();
            pager.fakeDragBy(dragged[0] - x);
            dragged[0] = x;
        });
        drag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }
        });
        pager.beginFakeDrag();
        drag.start();
    }

    private void updateDots() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        while (dots.getChildCount() > count) dots.removeViewAt(dots.getChildCount() - 1);
        while (dots.getChildCount() < count) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(new View(getContext()), lp);
        }
        for (int i = 0; i < count; i++) {
            boolean checked = i == pager.getCurrentItem();
            View dot = dots.getChildAt(i);
            dot.getLayoutParams().width = checked && indicatorStyle != 0 ? size * 2 : size;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(size / 2f);
            shape.setColor(checked ? checkedColor : normalColor);
            dot.setBackground(shape);
        }
        dots.requestLayout();
    }
}
