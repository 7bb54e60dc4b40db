/*
 * Shows one web page in a full-screen web view and lets that page call native features. A caller
 * starts the activity through start with a URL extra. onCreate sets up the settings and installs
 * the page and chrome clients, then reads the URL and loads it. The page client routes each
 * navigation to an outside app, to this view or to the browser. The chrome client answers location
 * prompts with a dialog and file choosers through the photo picker, keeping the pending callback
 * in mUploadCallbackAboveL. MyInterface exposes login, toast and cache clearing to page script
 * under the name juiwan.
 */
package com.zallevio.common.ui

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zallevio.common.R
import com.zallevio.common.helper.PictureSelectorHelper
import com.zallevio.common.pay.AuthManager
import com.zallevio.common.pay.AuthType
import com.zallevio.core.dialog.BaseConfirmDialog
import com.zallevio.core.extension.openBrowser
import com.zallevio.core.extension.toast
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
import java.io.File

class WebViewActivity : AppCompatActivity() {

    companion object {
        const val URL = "url"
        /**
         * Puts the address under the URL key, which getIntentParams reads back, and launches the
         * activity from the caller's context.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }

    lateinit var mWebView: WebView
    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        mWebView = findViewById<WebView>(R.id.webview)!!
        initSetting()
        initListener()
        // Runs after the clients are installed but before loadUrl, so url is set before
        // shouldOverrideUrlLoading compares hosts against it; a missing extra leaves an empty
        // string.
        getIntentParams()

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(mWebView)
                .init()
        mWebView.loadUrl(url)
    }

    private fun getIntentParams() {
        url = intent.getStringExtra(URL) ?: ""
    }

    private fun initSetting() {
        val settings = mWebView.settings
        settings.setGeolocationEnabled(true)
        settings.setLoadWithOverviewMode(false)
        settings.setSaveFormData(true)   //保存表单数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setSupportZoom(false)
        settings.setAppCacheEnabled(true)
        settings.setBuiltInZoomControls(false)
        settings.setDisplayZoomControls(true)
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true)
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.setSupportMultipleWindows(true)
        settings.setAllowFileAccess(true)
        settings.setUseWideViewPort(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setDefaultTextEncodingName("utf-8")
        // These devices need software rendering for the web view
        val softwareLayerProducts = arrayOf("starqltesq", "star2qltesq", "starqlteue", "star2qlteue")
        // Only devices whose Build.PRODUCT matches one of the listed names get a software layer;
        // all others keep the default layer type.
        if (softwareLayerProducts.contains(Build.PRODUCT)) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        }
        // Every page loaded in this view, including same-host pages loaded by the client below,
        // can call the MyInterface methods through the juiwan object.
        mWebView.addJavascriptInterface(MyInterface(this),"juiwan")
    }

    private fun initListener() {
        mWebView.webViewClient = object : WebViewClient(){
            // Every branch returns true, so the web view never loads a URL on its own; each URL is
            // sent to another app, loaded explicitly, or dropped, which is what happens to any
            // scheme not matched below.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("weixin://wap/pay?")) { //判断是否微信的手机支付
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        // If no app handles the alipay link, startActivity throws and the user
                        // sees a toast instead of a crash.
                        startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        ))
                    } catch (e: Exception) {
                        toast("没有安装支付宝")
                    }
                    return true
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // 本站链接在当前页面加载，其他网站交给浏览器，不带 js 接口
                    if (Uri.parse(url).host == Uri.parse(this@WebViewActivity.url).host) mWebView.loadUrl(url)
                    else openBrowser(url)
                    // A link stays in this view only when its host equals the host of the starting
                    // url, so later same-host pages are still compared with the first page; an
                    // https link also matches the http prefix.
                    return true
                }
                return true
            }
        }

        mWebView.webChromeClient = object : WebChromeClient(){
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissionsCallback
            ) {
                BaseConfirmDialog(this@WebViewActivity, "$origin 想获取您的位置，是否允许？") {
                    // The dialog passes the user's choice as it, and false as the last argument
                    // means the permission is not kept for later requests.
                    callback.invoke(origin, it, false)
                }.show()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                openFileChooserImplForAndroid5(filePathCallback)
                // Returning true tells the web view that the chooser is handled, so
                // filePathCallback has to receive a value later from the picker callbacks.
                return true
            }
        }
    }


    /**
     * Pending file chooser callback: it is set when a chooser opens and cleared once answered, so
     * each callback gets a single value.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun openFileChooserImplForAndroid5(uploadMsg: ValueCallback<Array<Uri>>) {
        mUploadCallbackAboveL = uploadMsg
        PictureSelectorHelper.pickPhoto(this,
            onCancel = {
                if (mUploadCallbackAboveL != null) {
                    // Answering with null on cancel ends the chooser request, which lets the page
                    // open another chooser.
                    mUploadCallbackAboveL?.onReceiveValue(null)
                    mUploadCallbackAboveL = null
                }
            },
            onResult = {
                if (it != null) {
                    // Only the first picked item is returned to the page, as a file Uri built from
                    // its real path; any other selections are ignored.
                    val file = File(it[0].realPath)
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                        mUploadCallbackAboveL = null
                    }
                }
            }
        )
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the activity only when no earlier
        // page remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }



    inner class MyInterface(val activity: WebViewActivity) {

        @JavascriptInterface
        fun wxLogin() {
            // The auth result string is logged, then passed to the page by calling its global
            // getWxCode function with the value in single quotes.
            AuthManager.sendAuth(activity, AuthType.WX, callBack = {
                Log.d("wxcode", it)
                mWebView.loadUrl("javascript:getWxCode('$it')")
            })
        }

        @JavascriptInterface
        fun uploadFile() {
            //路径
            PictureSelectorHelper.pickPhoto(this@WebViewActivity, true, onResult = {
                if (it != null) {
                    it[0].realPath
                }
            })
            AuthManager.sendAuth(activity, AuthType.WX, callBack = {
                Log.d("wxcode", it)
                mWebView.loadUrl("javascript:getWxCode('$it')")
            })
        }

        @JavascriptInterface
        fun toast(content:String){
            ToastUtils.showToast(this@WebViewActivity,content)
        }

        @JavascriptInterface
        fun clearCache() {
            // Clears web storage and then the cookies; both branches remove the same cookies, and
            // differ only in how the change is written out: flush on Lollipop and later, the sync
            // manager before that.
            WebStorage.getInstance().deleteAllData()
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

    override fun onDestroy() {
        // Cache, history and form data are cleared before destroy, since the view can't be used
        // after it is destroyed; super.onDestroy runs last.
        mWebView.clearCache(true)
        mWebView.clearHistory()
        mWebView.clearFormData()
        mWebView.destroy()
        super.onDestroy()
    }
}
