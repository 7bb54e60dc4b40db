/*
 * Binds each banner page to the item_banner layout by loading the page's image path into its
 * img_banner view through GlideHelper.
 */
package com.zallevio.common.banner

import android.widget.ImageView
import com.zallevio.common.R
import com.zallevio.common.helper.GlideHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<BannerData>() {

    override fun bindData(
        holder: BaseViewHolder<BannerData>,
        data: BannerData?,
        position: Int,
        pageSize: Int
    ) {
        val img = holder.findViewById<ImageView>(R.id.img_banner)
        // A null item skips loading and leaves the ImageView as it was.
        data?.let {
            with(GlideHelper) { img.loadImage(
                it.imagePath,
                img.context
            ) }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

}
