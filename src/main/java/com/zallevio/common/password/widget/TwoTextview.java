/*
 * Compound view that stacks a top and a bottom line of text, plus an optional left icon, in a
 * layout added to this FrameLayout. The three-argument constructor reads XML attributes once for
 * sizes, colours, texts, alignment, bolding and the gap between lines. Later changes go straight
 * to the public child views. Every bolding path only turns fake bold on, so bolding builds up
 * across calls.
 */
package com.zallevio.common.password.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevio.common.R;
import com.luck.picture.lib.utils.DensityUtil;

public class TwoTextview extends FrameLayout {


    private LinearLayout ll_content;
    public TextView tv_top;
    public ImageView img_left;
    public TextView tv_bottom;
    public TwoTextview(Context context) {
        this(context,null);
    }

    public TwoTextview(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TwoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: a 10dp gap, 12dp text, white text, gravity 0 (the
        // layout's own alignment is kept) and bold type -1, which matches no branch, so nothing is
        // bolded.
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.TwoTextview);
        float dividHeight=array.getDimension(R.styleable.TwoTextview_dividHeight, DensityUtil.dip2px(context,10));
        float topSize=array.getDimension(R.styleable.TwoTextview_topSize,  DensityUtil.dip2px(context,12));
        float bottomSize=array.getDimension(R.styleable.TwoTextview_bottomSize,  DensityUtil.dip2px(context,12));
        int colorTop=array.getColor(R.styleable.TwoTextview_topColor, Color.WHITE);
        int colorBottom=array.getColor(R.styleable.TwoTextview_bottomColor,Color.WHITE);
        int twoGravity=array.getInteger(R.styleable.TwoTextview_twoGravity,0);
        String top=array.getString(R.styleable.TwoTextview_topText);
        String bottom=array.getString(R.styleable.TwoTextview_bottomText);
        int bold=array.getInteger(R.styleable.TwoTextview_boldtype,-1);
        // Inflated with a null root, so the layout root's own params are ignored and addView below
        // gives it default FrameLayout params.
        View twoView=LayoutInflater.from(context).inflate(R.layout.layout_two_textview,null);
        tv_top=twoView.findViewById(R.id.tv_top);
        img_left=twoView.findViewById(R.id.img_left);
        tv_bottom=twoView.findViewById(R.id.tv_bottom);
        ll_content=twoView.findViewById(R.id.ll_content);
        tv_bottom.setTextColor(colorBottom);
        // Sizes go onto the paint in raw pixels, which matches getDimension, since it already
        // converts XML dp values to pixels.
        tv_bottom.getPaint().setTextSize(bottomSize);
        tv_top.getPaint().setTextSize(topSize);
        tv_top.setTextColor(colorTop);
        tv_top.setText(top);
        tv_bottom.setText(bottom);
        setUIFakeBold(bold);
        // Gravity 1 centres the lines horizontally and 2 aligns them right; any other value keeps
        // the layout's gravity.
        if(twoGravity==1){
            ll_content.setGravity(Gravity.CENTER_HORIZONTAL);
        }else if(twoGravity==2){
            ll_content.setGravity(Gravity.RIGHT);
        }
        // Fresh wrap-content params replace whatever the layout set on tv_bottom and carry the gap
        // as a top margin. For example, the 10dp default at density 3 gives a 30px margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin=(int)dividHeight;
        tv_bottom.setLayoutParams(layoutParams);
        addView(twoView);
        // Recycled last, after all reads; the array must not be used afterwards.
        array.recycle();
    }


    public void setUI(String top, String bottm, int type){
        tv_top.setText(top);
        tv_bottom.setText(bottm);
        // Bold is only set, never cleared. Calling with 0 and later with 1 leaves both lines bold,
        // and values outside 0–2 change nothing.
        if(type==0){
            //0 顶部字体加粗
            tv_top.getPaint().setFakeBoldText(true);
        }else if(type==1){
            //1 底部字体加粗
            tv_bottom.getPaint().setFakeBoldText(true);
        } else if(type==2){
            //2 表示都加粗
            tv_bottom.getPaint().setFakeBoldText(true);
            tv_top.getPaint().setFakeBoldText(true);
        }
    }

    public void setUIFakeBold(int type){
        if(type==0){
            //0 顶部字体加粗
            tv_top.getPaint().setFakeBoldText(true);
        }else if(type==1){
            //1 底部字体加粗
            tv_bottom.getPaint().setFakeBoldText(true);
        } else if(type==2){
            //2 表示都加粗
            tv_bottom.getPaint().setFakeBoldText(true);
            tv_top.getPaint().setFakeBoldText(true);
        }
    }


    /**
     * 设置上下两行文字的颜色
     * @param color
     */
    public void setTxBothColor(int color) {
        tv_top.setTextColor(color);
        tv_bottom.setTextColor(color);
    }

    public TextView getTv_top() {
        return tv_top;
    }

    public TextView getTv_bottom() {
        return tv_bottom;
    }

    public void setImg_left(Integer ic) {
        // Made visible on every call; a null resource id throws when it is unboxed.
        img_left.setVisibility(VISIBLE);
        img_left.setImageResource(ic);
    }
    public void setBottomText(String text){
        tv_bottom.getPaint().setFakeBoldText(true);
        tv_bottom.setText(text);
    }
    public void setBottomText2(String text){
        tv_bottom.getPaint().setFakeBoldText(true);
        tv_bottom.setText(text);
        // setText above resets the content, so repeated calls don't stack suffixes; the suffix is
        // appended after the new text.
        SpannableString spannableString = new SpannableString("人");
        // Size 14 with dip set to true is in density-independent pixels; the span runs from index
        // 0 to 1, covering the whole suffix.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14,true);
        spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_bottom.append(spannableString);
    }

    public void setTopText(String text){
        tv_top.getPaint().setFakeBoldText(true);
        tv_top.setText(text);
    }
    public void setTopText2(String text){
        // Top-line counterpart of setBottomText2, with the same bolding and suffix.
        tv_top.getPaint().setFakeBoldText(true);
        tv_top.setText(text);
        Spannable spannableString = new SpannableString("人");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14,true);
        spannableString.setSpan(absoluteSizeSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_top.append(spannableString);
    }

}
