/*
 * Hosts a web page in a WebView and bridges it to native features. start() passes a url, and
 * initView reads it before setting up the WebView and loading it. The page calls native code
 * through MyInterface, registered as "android", for login, photo upload, toasts, launching an app
 * and clearing storage. Results go back to the page as javascript: URLs that call page functions.
 * The page's file chooser is answered through mUploadCallbackAboveL. Links are routed by host,
 * payment schemes open external apps, and onDestroy wipes cache, history and form data before
 * destroying the view.
 */
package com.zallevio.test_core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.gyf.immersionbar.ImmersionBar
import com.zallevio.common.databinding.ActivityWebviewBinding
import com.zallevio.common.helper.PictureSelectorHelper
import com.zallevio.common.pay.AuthManager
import com.zallevio.common.pay.AuthType
import com.zallevio.core.base.simple.BaseSimpleActivity
import com.zallevio.core.dialog.BaseConfirmDialog
import com.zallevio.core.extension.gone
import com.zallevio.core.extension.launchUI
import com.zallevio.core.extension.openBrowser
import com.zallevio.core.extension.toPartBody2
import com.zallevio.core.extension.toast
import com.zallevio.test_core.net.Api
import com.luck.picture.lib.utils.ToastUtils
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class HomeActivity : BaseSimpleActivity<ActivityWebviewBinding>() {

    companion object {

        /**
         * Extra key read by getIntentParams. When it is absent, the default url stays in use.
         */
        const val URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra(URL, url)
            }
            context.startActivity(intent)
        }
    }

    /**
     * lateinit, so it must be assigned in initView before initSetting or initListener touch it, or
     * access throws.
     */
    lateinit var mWebView: WebView

    /**
     * Also the reference host for link routing in shouldOverrideUrlLoading.
     */
    private var url = "http://h5.webapp.example/"

    /**
     * Pending file-chooser callback. It is nulled after one answer, so each request is answered
     * only once.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    override fun initData() {

    }

    private fun getIntentParams() {
        url = intent.getStringExtra(URL) ?: url
    }

    private fun initSetting() {
        mWebView.settings.apply {
            setGeolocationEnabled(true)     // 允许地理定位
            setLoadWithOverviewMode(false)   // 不缩放至屏幕的大小
            saveFormData = true   // 保存表单数据
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)    // 不支持缩放
            setAppCacheEnabled(true)    // 开启应用程序缓存
            builtInZoomControls = false   // 隐藏原生的缩放控件
            displayZoomControls = true   // 显示原生的缩放控件
            useWideViewPort = true  // 支持双击缩放
            domStorageEnabled = true
            javaScriptEnabled = true    // 支持js
            domStorageEnabled = true   // 开启 DOM storage API 功能
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS     // 支持内容重新布局
            setSupportMultipleWindows(true)  // 多窗口
            allowFileAccess = true

            // 设置自适应屏幕，两者合用
            useWideViewPort = true  // 将图片调整到适合webView的大小
            javaScriptCanOpenWindowsAutomatically = true    //支持通过JS打开新窗口
            javaScriptCanOpenWindowsAutomatically = true    //支持通过JS打开新窗口
            loadsImagesAutomatically = true // 支持自动加载图片
            defaultTextEncodingName = "utf-8"   //设置编码格式

            // On these product names, rendering is forced onto a software layer.
            if (Build.PRODUCT in arrayOf("starqltesq", "star2qltesq", "starqlteue", "star2qlteue")) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        }
        // Pages reach MyInterface as window.android. Only its @JavascriptInterface methods are
        // callable from script.
        mWebView.addJavascriptInterface(MyInterface(this), "android")
    }

    private fun initListener() {
        mWebView.webViewClient = object : WebViewClient() {
            // Returning true means the WebView itself does not load the url; every branch here
            // returns true, so this method decides every navigation.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String): Boolean {
                //解决微信h5支付 跳转到微信
                if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    //解决支付 跳转到支付宝
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        toast("没有安装支付宝")
                    }

                    return true
                }

                // 本站链接在当前页面加载，其他网站交给浏览器，不带 js 接口
                return if (url.startsWith("http") || url.startsWith("https")) {
                    if (Uri.parse(url).host == Uri.parse(this@HomeActivity.url).host) mWebView.loadUrl(url) else openBrowser(url)
                    true
                } else {
                    // Non-http schemes not matched above are dropped without loading.
                    true
                }
            }

        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissionsCallback
            ) {
                // The answer is passed with retain false, so the choice isn't remembered and the
                // page is asked again next time.
                BaseConfirmDialog(this@HomeActivity, "$origin 想获取您的位置，是否允许？") {
                    callback.invoke(origin, it, false)
                }.show()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that the callback will be answered, whether by
                // a picked file or by null on cancel.
                openFileChooserImplForAndroid5(filePathCallback)
                return true
            }

        }
    }

    private fun openFileChooserImplForAndroid5(
        uploadMsg: ValueCallback<Array<Uri>>
    ) {
        mUploadCallbackAboveL = uploadMsg
        // On cancel, null is delivered so the WebView can open a chooser again.
        PictureSelectorHelper.pickPhoto(this, onCancel = {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
            }
        }) { path ->
            path?.let {
                // Only the first picked item is returned to the page, as a file: Uri built from
                // its real path.
                val file = File(it[0].realPath)
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL!!.onReceiveValue(arrayOf(Uri.fromFile(file)))
                    mUploadCallbackAboveL = null
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the page history and closes the activity only when there is none left.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // Runs first, so the url from the intent is used for both loading and host routing.
        getIntentParams()
        baseBindView.titleView.gone()
        mWebView = mBinding.webview
        initSetting()
        initListener()

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            // Offsets the WebView below the status bar, which is set to white with dark icons.
            titleBar(mWebView)
            init()
        }

        mWebView.loadUrl(url)
    }

    override fun onDestroy() {
        // Clearing happens before destroy(), because the view can't be used afterwards.
        // super.onDestroy runs last.
        mWebView.clearCache(true)
        mWebView.clearHistory()
        mWebView.clearFormData()
        mWebView.destroy()
        super.onDestroy()
    }

    inner class MyInterface(val activity: HomeActivity) {

        @JavascriptInterface
        fun wxLogin() {
            // The auth result is handed to the page's getWxCode function as a quoted string.
            AuthManager.sendAuth(activity, authType = AuthType.WX, callBack = {
                mWebView.loadUrl("javascript:getWxCode('$it')")
            })
        }

        @JavascriptInterface
        fun selectPic(token: String, code: String) {
            // Flow: pick one photo, upload it as multipart with the token added as an extra part,
            // then call the page's uplin with url and code only when a non-null result comes back.
            PictureSelectorHelper.pickPhoto(this@HomeActivity, true) { path ->
                path?.let {
                    val realPath = it[0].realPath
                    launchUI({
                        val body = realPath.toPartBody2().toMutableMap()
                        body["token"] = token.toRequestBody()
                        Api.uploadFile(body)
                    }, onSuccess = { file ->
                        file?.apply {
                            mWebView.loadUrl("javascript:uplin('$url','$code')")
                        }
                    })
                }
            }
        }

        @JavascriptInterface
        fun toast(content: String) {
            ToastUtils.showToast(this@HomeActivity, content)
        }

        @JavascriptInterface
        fun openApp() {
            // The trailing lambda reports back to the page by calling openAppFalse().
            utils.doStartApplicationWithPackageName(
                "com.meitukanglv.app.gtxs",
                this@HomeActivity
            ) {
                mWebView.loadUrl("javascript:openAppFalse()")
            }
        }

        @JavascriptInterface
        fun clearCache() {
            //webView缓存
            WebStorage.getInstance().deleteAllData()
            //cooks缓存
            CookieSyncManager.createInstance(activity)
            val cookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookie()
                cookieManager.flush()
            } else {
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookie()
                CookieSyncManager.getInstance().sync()
            }
        }


    }
}
