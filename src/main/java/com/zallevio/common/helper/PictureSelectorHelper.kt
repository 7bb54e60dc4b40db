/*
 * Opens the PictureSelector gallery for images only, with a camera entry, compression through
 * MyImageCompressEngine and thumbnails through GlideEngine. It then hands the user's selection or
 * cancellation to the caller's lambdas. The builder is configured step by step and forResult
 * starts it, so every setting must be applied before that call.
 */
package com.zallevio.common.helper

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

object PictureSelectorHelper {
    fun pickPhoto(
        activity: Activity,
        isSingle: Boolean = true,
        isHead: Boolean = false,
        maxNum: Int = 9,
        onCancel:()->Unit={},
        onResult:(ArrayList<LocalMedia>) -> Unit
    ){
        val model = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            //图片压缩策略
            .setCompressEngine(MyImageCompressEngine())
            .isDisplayCamera(true)

        // SINGLE mode is chosen when isSingle is true; maxNum is passed in either mode.
        if (isSingle)
            model.setSelectionMode(SelectModeConfig.SINGLE)
        else
            model.setSelectionMode(SelectModeConfig.MULTIPLE)

        model.setMaxSelectNum(maxNum)
        //glide图片加载引擎
        model.setImageEngine(GlideEngine.createGlideEngine())
        //设置监听器返回时的结果
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                onResult.invoke(result)
            }


            override fun onCancel() {
                onCancel.invoke()
            }
        })
    }
}
