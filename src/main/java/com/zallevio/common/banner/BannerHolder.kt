/*
 * A view holder that binds a banner page the same way BannerAdapter does, loading the image path
 * into img_banner.
 */
package com.zallevio.common.banner

import android.view.View
import android.widget.ImageView
import com.zallevio.common.R
import com.zallevio.common.helper.GlideHelper
import com.zhpan.bannerview.BaseViewHolder

class BannerHolder(itemView: View) : BaseViewHolder<BannerData>(itemView) {

    override fun bindData(data: BannerData?, position: Int, pageSize: Int) {
        val img = findViewById<ImageView>(R.id.img_banner)
        // Null data loads nothing.
        data?.let {
            with(GlideHelper) { img.loadImage(it.imagePath, img.context) }
        }
    }
}
