/*
 * Extension helpers on Context, Fragment and Activity for resources, toasts, keyboard control,
 * unit conversion, activity launching, logout and opening web links. Fragment variants forward to
 * requireContext or requireActivity, so they throw when the fragment is not attached. The launch
 * helpers build on each other: gotoClass makes a ComponentName, the lambda-taking startActivity
 * fills and launches a fresh Intent, and each toActivity sets the component before running the
 * caller's lambda. getColor takes no receiver and resolves through Config.context instead.
 */
package com.zallevio.core.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zallevio.core.config.Config
import com.zallevio.core.utils.clearUser
import com.hjq.toast.ToastUtils

fun Context.color(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.string(id: Int): String {
    return this.getString(id)
}

fun Fragment.color(id: Int): Int {
    return requireContext().color(id)
}

fun Fragment.string(id: Int): String {
    return this.getString(id)
}

fun Context.drawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * Resolves through Config.context, so it can be called where no Context is at hand.
 */
@ColorInt
fun getColor(@ColorRes id: Int): Int {
    return Config.context.color(id)
}

/**
 * The receiver is not passed on; only the text reaches ToastUtils.show.
 */
fun Context.toast(string: String) {
    ToastUtils.show(string)
}

fun Fragment.toast(string: String) {
    ToastUtils.show(string)
}

fun Context.getScreenWidth(): Int {
    return this.resources.displayMetrics.widthPixels
}

fun Context.getScreenHeight(): Int {
    return this.resources.displayMetrics.heightPixels
}

fun Fragment.hideKeyboard(view: View) {
    requireActivity().hideKeyboard(view)
}

fun Context.hideKeyboard(view: View) {
    // The view only supplies a window token; a detached view has no token and nothing is hidden.
    val inputKey = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputKey.hideSoftInputFromWindow(view.windowToken, 0)
}


fun Activity.showSoftKeyboard(editText: EditText) {
    // Focus and showSoftInput run 30 ms later through the EditText's handler, not during this
    // call.
    editText.postDelayed({
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            InputMethodManager.SHOW_FORCED
        )
    }, 30)

}


/**
 * Any drawable resource is accepted despite the parameter name; it is set on the decor view behind
 * the content.
 */
fun AppCompatActivity.setWindowBackGround(@DrawableRes colorRes: Int) {
    window.decorView.setBackgroundResource(colorRes)
}

fun Context.px2dip(px: Float): Float {
    val scale = this.resources.displayMetrics.density
    return px / scale
}

/**
 * Adds 0.5 so the result rounds to the nearest value when it truncates. For example, with
 * density 2, 101 px gives 51.0 and becomes 51.
 */
fun Context.px2dip(px: Int): Int {
    return (this.px2dip(px.toFloat()) + 0.5f).toInt()
}

fun Context.dip2px(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
}

fun Context.dip2px(dp: Int): Int {
    // Truncates rather than rounds, unlike the Int px2dip: 1 dp at density 2.625 gives 2.625 and
    // becomes 2.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

fun Context.sp2px(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        this.resources.displayMetrics
    )
}

fun Context.sp2px(sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

fun Context.gotoClass(targetType: Class<*>): ComponentName {
    return ComponentName(this, targetType)
}

fun Context.startActivity(createIntent: Intent.() -> Unit) {
    // The builder lambda fills an empty Intent, which is then launched from this Context.
    val intent = Intent().also(createIntent)
    startActivity(intent)
}

/**
 * reified gives T::class.java at runtime; noinline is needed because createIntent is captured
 * inside the lambda passed to startActivity. The component is set first, so the caller's lambda
 * runs after it and can add extras or flags, or even replace it.
 */
inline fun <reified T : Activity> Context.toActivity(noinline createIntent: Intent.() -> Unit = {}) {
    startActivity {
        component = this@toActivity.gotoClass(T::class.java)
        createIntent.invoke(this)
    }
}

/**
 * Launches from the hosting activity; each requireActivity call throws if the fragment is
 * detached.
 */
inline fun <reified T : Activity> Fragment.toActivity(noinline createIntent: Intent.() -> Unit = {}) {
    requireActivity().startActivity {
        component = requireActivity().gotoClass(T::class.java)
        createIntent.invoke(this)
    }
}

/**
 * Same steps for a target class that is only known at runtime.
 */
fun Context.toActivity(targetType: Class<*>, createIntent: Intent.() -> Unit = {}) {
    startActivity {
        component = this@toActivity.gotoClass(targetType)
        createIntent.invoke(this)
    }
}

/**
 * User data is cleared before the launch; NEW_TASK with CLEAR_TASK removes the task's existing
 * activities so clazz becomes its root, and NEW_TASK also permits launching from a non-Activity
 * context.
 */
fun Context.logoutApp(clazz: Class<*>) {
    clearUser()
    startActivity(Intent(this, clazz).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
}

@SuppressLint("HardwareIds")
fun Context.getDeviceId(): String {
    // Reads the ANDROID_ID setting; the lint suppression covers the hardware-identifier warning.
    return Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)
}

/**
 * 浏览器打开网页链接
 * @param url 是网页地址
 */
fun Context.openBrowser(url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    //设置url
    intent.setData(Uri.parse(url))
    //判断是否含有用于匹配此Intent的组件的活动
    if (intent.resolveActivity(this.packageManager) != null) {
        // The chooser appears on every call; when no activity resolves, the function returns with
        // no feedback.
        startActivity(Intent.createChooser(intent, "请选择浏览器"))
    }
}
