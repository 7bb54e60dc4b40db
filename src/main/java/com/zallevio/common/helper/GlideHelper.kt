/*
 * Extension functions on ImageView that load an image with Glide into the receiver view. Each one
 * centre-crops the result, shows a placeholder while loading and an error drawable on failure, and
 * both of those default to CommonManager.placeholder. The variants differ only in the source type
 * (a string, or an Int resource id), in whether the result is decoded as an animated GIF, and in
 * whether the request is scoped to a Context or to a Fragment. No state is kept between calls.
 */
package com.zallevio.common.helper

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zallevio.common.CommonManager

object GlideHelper {
    /**
     * The activity parameter defaults to the view's own context, so the request follows that
     * context's lifecycle unless another is passed.
     */
    fun ImageView.loadImage(source: String, activity:Context = this.context, @DrawableRes placeholder:Int = CommonManager.placeholder, @DrawableRes errorIcon:Int = CommonManager.placeholder){
        //使用glide加载图片
        Glide.with(activity)
            .load(source)
            .placeholder(placeholder)
            .centerCrop()
            .error(errorIcon)
            .into(this)
    }

    fun ImageView.loadFile(source: Int, activity:Context = this.context, @DrawableRes placeholder:Int = CommonManager.placeholder, @DrawableRes errorIcon:Int = CommonManager.placeholder){
        //使用glide加载图片
        Glide.with(activity)
            .load(source)
            .placeholder(placeholder)
            .centerCrop()
            .error(errorIcon)
            .into(this)
    }

    /**
     * asGif() comes before load so that the request is typed for animated GIF decoding rather than
     * a static bitmap.
     */
    fun ImageView.loadGif(source: Int, activity:Context = this.context, @DrawableRes placeholder:Int = CommonManager.placeholder, @DrawableRes errorIcon:Int = CommonManager.placeholder){
        //使用glide加载动图
        Glide.with(activity)
            .asGif()
            .load(source)
            .placeholder(placeholder)
            .centerCrop()
            .error(errorIcon)
            .into(this)
    }

    /**
     * This overload ties the request to the fragment's lifecycle instead of a Context.
     */
    fun ImageView.loadImage(source: String, fragment: Fragment, @DrawableRes placeholder:Int = CommonManager.placeholder, @DrawableRes errorIcon:Int = CommonManager.placeholder){
        //使用glide加载图片
        Glide.with(fragment)
            .load(source)
            .placeholder(placeholder)
            .centerCrop()
            .error(errorIcon)
            .into(this)
    }
}
