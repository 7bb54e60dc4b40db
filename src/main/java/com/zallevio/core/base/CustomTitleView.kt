/*
 * A title bar view that inflates LayoutCustomTitleViewBinding into itself and reads the
 * CustomTitleView XML attributes once in init. Any missing attribute falls back to a ThemeConfig
 * color, size or back icon. The right text and right icon appear only when given, the back button
 * finishes the host Activity by default, and the toolbar takes the theme color. Afterwards
 * setTitle can change the center title and reveal the right text or icon with one shared click
 * callback, while translucent, setWhiteBack and goneBack alter the look.
 */
package com.zallevio.core.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zallevio.core.R
import com.zallevio.core.config.ThemeConfig
import com.zallevio.core.databinding.LayoutCustomTitleViewBinding
import com.zallevio.core.extension.color
import com.zallevio.core.extension.gone
import com.zallevio.core.extension.setColor
import com.zallevio.core.extension.show
import com.zallevio.core.extension.showOrGone

class CustomTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; init then adds its root as a child of this FrameLayout.
     */
    var binding = LayoutCustomTitleViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        getAttrs(attrs)
        //默认点击事件
        binding.backButton.setOnClickListener {
            // Nothing happens when the context is not itself an Activity, for example when it is a
            // ContextWrapper around one.
            if (context is Activity){
                context.finish()
            }
        }
    }

    //获取属性
    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleView)
        // Missing text attributes become empty, so the isNotEmpty check below hides the right
        // text.
        val centerText = typedArray.getText(R.styleable.CustomTitleView_centerText) ?: ""
        val rightText = typedArray.getText(R.styleable.CustomTitleView_rightText) ?: ""
        val centerColor = typedArray.getColor(
            R.styleable.CustomTitleView_centerColor,
            ContextCompat.getColor(context, ThemeConfig.textColor)
        )
        val rightColor = typedArray.getColor(
            R.styleable.CustomTitleView_rightColor,
            ContextCompat.getColor(context, ThemeConfig.rightActionColor)
        )
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
        val centerSize = typedArray.getDimension(
            R.styleable.CustomTitleView_centerSize, resources.getDimension(ThemeConfig.titleSize)
        )
        val rightSize = typedArray.getDimension(
            R.styleable.CustomTitleView_rightSize,
            resources.getDimension(ThemeConfig.titleActionSize)
        )
        val leftIcon = typedArray.getResourceId(
            R.styleable.CustomTitleView_leftIcon, ThemeConfig.bacIcon
        )
        // 0 stands for no right icon and hides actionButton below.
        val rightIcon = typedArray.getResourceId(R.styleable.CustomTitleView_rightIcon, 0)
        //赋值
        binding.apply {
            titleCenter.text = centerText
            titleCenter.setTextColor(centerColor)
            titleCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSize)
            //是否显示右侧的文字或者图标
            titleRight.showOrGone(rightText.isNotEmpty())
            actionButton.showOrGone(rightIcon != 0)

            actionButton.setImageResource(rightIcon)
            backButton.setImageResource(leftIcon)
            titleRight.text = rightText
            titleRight.setTextColor(rightColor)
            titleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize)
            //绘制背景
            toolbar.setBackgroundColor(context.color(ThemeConfig.themeColor))
        }
        //资源回收
        typedArray.recycle()
    }

    /**
     * 设置标题和右侧图标
     * @param centerText String 中间标题
     * @param rightText String 右侧文字
     * @param rightIcon Int 右侧图标
     * @param rightClick Function0<Unit> 右侧点击事件
     */
    fun setTitle(
        centerText: String,
        rightText: String = "",
        rightIcon: Int = 0,
        rightClick: () -> Unit = { }
    ) {
        binding.titleCenter.text = centerText
        // An empty rightText leaves titleRight as it was, so right text shown earlier stays with
        // its old click handler.
        if (rightText.isNotEmpty()) {
            binding.titleRight.show()
            binding.titleRight.text = rightText
            // The right text and the right icon both call the same rightClick.
            binding.titleRight.setOnClickListener { rightClick() }
        }
        if (rightIcon != 0) {
            binding.actionButton.show()
            binding.actionButton.setImageResource(rightIcon)
            binding.actionButton.setOnClickListener { rightClick() }
        }
    }

    fun translucent() {
        // Changes only the toolbar background; the title color and back icon stay as they were.
        binding.toolbar.setBackgroundColor(context.color(R.color.translucent))
    }

    //修改为白字白图
    fun setWhiteBack() {
        translucent()
        binding.titleCenter.setColor(R.color.white)
        binding.backButton.setImageResource(R.drawable.abc_vector_test)
    }

    //隐藏返回按钮
    fun goneBack() {
        binding.backButton.gone()
    }
}
