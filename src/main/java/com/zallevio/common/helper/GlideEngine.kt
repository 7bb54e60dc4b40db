/*
 * Supplies PictureSelector with one shared ImageEngine that loads through Glide. Each method first
 * asks ActivityCompatHelper.assertValidRequest about the context and does nothing when it answers
 * false, so no request is started for that context.
 */
package com.zallevio.common.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector's image engine on Glide; loads are skipped once the context's activity is gone.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Created once; createGlideEngine hands out this same instance every time.
         */
        private val instance = GlideEngine()
        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // override limits the decoded size to maxWidth by maxHeight pixels.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /**
     * Album covers and grid cells are small centre-cropped thumbnails with the picker's placeholder.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Covers go through loadGridImage, so they share its size, crop and placeholder.
        loadGridImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Decodes at most 200 by 200 pixels and centre-crops; the placeholder shows until the load
        // ends.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Pauses the requests of the manager that Glide.with(context) returns; resumeRequests
        // restarts them the same way.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
