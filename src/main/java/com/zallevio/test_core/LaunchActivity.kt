/*
 * Test screen where tapping the splash container opens the photo picker. When a selection returns,
 * the first picture's real path becomes a multipart body that Api.uploadFile sends inside
 * launchUI.
 */
package com.zallevio.test_core

import android.os.Bundle
import com.zallevio.common.helper.PictureSelectorHelper
import com.zallevio.core.base.simple.BaseSimpleActivity
import com.zallevio.core.extension.launchUI
import com.zallevio.core.extension.safeClickListener
import com.zallevio.core.extension.toPartBody2
import com.zallevio.test_core.databinding.ActivityLaunchBinding
import com.zallevio.test_core.net.Api

class LaunchActivity : BaseSimpleActivity<ActivityLaunchBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        mBinding.splashContainer.safeClickListener {
            PictureSelectorHelper.pickPhoto(this, true) { list ->
                if (list != null) {
                    // Only index 0 is read, so a non-null picker result is expected to hold at
                    // least one entry.
                    val path = list[0].realPath
                    // upload the first picked picture; the result is ignored
                    launchUI({
                        Api.uploadFile(path.toPartBody2())
                    }) {
                    }
                }
            }
        }
    }
}
