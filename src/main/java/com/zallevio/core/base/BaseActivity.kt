/*
 * Base screen that puts every subclass layout inside a shared frame with a title bar. It builds
 * the subclass's binding and view model by reading its generic type arguments through reflection.
 * onCreate sets the shared frame as content, styles the status and navigation bars, and creates
 * the binding and view model. It then calls initView, initData and initObserver in that order, so
 * those hooks can already use mBinding and viewModel. The activity is also a main-thread coroutine
 * scope that is cancelled in onDestroy, and it shows or hides a loading dialog that is created
 * lazily.
 */
package com.zallevio.core.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.zallevio.core.R
import com.zallevio.core.config.ThemeConfig
import com.zallevio.core.databinding.ActivityBaseBinding
import com.zallevio.core.dialog.LoadingDialog
import com.zallevio.core.network.base.BaseViewModel

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : AppCompatActivity(),
    CoroutineScope by MainScope(), BaseView {

    /**
     * Shared outer layout; its titleView holds the title bar and flBody receives the subclass
     * content.
     */
    val baseBindView: ActivityBaseBinding by lazy {
        ActivityBaseBinding.inflate(LayoutInflater.from(this))
    }

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Both are assigned in initViewDataBinding; reading them before onCreate reaches that step
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM
    protected lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseBindView.root)
        initStatusBar()
        initViewDataBinding()
        initView(savedInstanceState)
        initData()
        initObserver()
    }

    /**
     * init status bar
     */
    private fun initStatusBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(getStatusBarColor())
            navigationBarColor(getStatusBarColor())
            // When a subclass returns true from translucent, the status bar is made transparent
            // after its color has been set.
            if (translucent()) {
                transparentStatusBar()
            }
            // titleBar pads titleView by the status bar height so the title is not drawn beneath
            // the status bar.
            titleBar(baseBindView.titleView)
            keyboardEnable(true)
            autoDarkModeEnable(true)
            statusBarDarkFont(ThemeConfig.grayBar)
        }.init()
    }

    /**
     * dataBinding
     */
    private fun initViewDataBinding() {
        var viewModelIndex = -1
        var dataBindingIndex = -1
        // Type arguments come only from the direct superclass, so a subclass must name concrete
        // classes for VM and DB; a type variable in that position fails the Class casts below.
        val parameterizedType = this.javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalArgumentException("Generic error")
        val types = parameterizedType.actualTypeArguments
        // Each argument is tested as both a binding and a view model, and if several match, the
        // last index wins. For example, with <MyViewModel, MyBinding>, viewModelIndex becomes 0
        // and dataBindingIndex becomes 1.
        repeat(types.size) {
            if (ViewDataBinding::class.java.isAssignableFrom(types[it] as Class<*>) || ViewBinding::class.java.isAssignableFrom(
                    types[it] as Class<*>
                )
            ) {
                dataBindingIndex = it
            }
            if (BaseViewModel::class.java.isAssignableFrom(types[it] as Class<*>)) {
                viewModelIndex = it
            }
        }
        //dataBinding
        if (dataBindingIndex >= 0) {
            val dataBindingType = types[dataBindingIndex]
            // A generated DataBinding class needs initLayoutId to return a layout. That layout is
            // inflated into flBody and given this activity as its lifecycle owner, so LiveData
            // bindings update.
            if (ViewDataBinding::class.java.isAssignableFrom(dataBindingType as Class<*>) && dataBindingType != ViewDataBinding::class.java) {
                require(initLayoutId() != 0) { "Using DataBinding requires overriding method initLayoutId" }
                mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    initLayoutId(),
                    baseBindView.flBody,
                    true
                ) as DB
                (mBinding as ViewDataBinding).lifecycleOwner = this
            } else if (ViewBinding::class.java.isAssignableFrom(dataBindingType) && dataBindingType != ViewBinding::class.java) {
                // A plain ViewBinding class is built through its static inflate(LayoutInflater)
                // method, which does not attach the view, so its root is added to flBody by hand.
                val method = dataBindingType.getDeclaredMethod("inflate", LayoutInflater::class.java)
                mBinding = method.invoke(null, layoutInflater) as DB
                baseBindView.flBody.addView(mBinding.root)
            } else {
                // Reached when DB is ViewBinding or ViewDataBinding itself: mBinding is never
                // assigned and only the initLayoutId layout is inflated.
                if (initLayoutId() == 0)
                    throw IllegalArgumentException("If you don't use ViewBinding, you need to override method initLayoutId")
                layoutInflater.inflate(initLayoutId(), baseBindView.flBody, true)
            }
        }
        //viewModel
        if (viewModelIndex >= 0) {
            val viewModelType = types[viewModelIndex]
            createViewModel(viewModelType)
        }
    }

    private fun createViewModel(viewModelType: Type) {
        // A type that is not a Class falls back to BaseViewModel.
        val modelClazz = viewModelType as? Class<out BaseViewModel> ?: BaseViewModel::class.java
        // Going through viewModelStore keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[modelClazz] as VM
    }

    fun setTitle(
        centerText: String,
        rightText: String = "",
        rightIcon: Int = 0,
        rightClick: () -> Unit = {}
    ) {
        baseBindView.titleView.setTitle(centerText, rightText, rightIcon, rightClick)
    }

    open fun getStatusBarColor() = R.color.color_white

    /**
     *show loading
     */
    override fun showLoading() = loadingDialog.show()

    /**
     *dismiss loading
     */
    override fun dismissLoading() = loadingDialog.dismiss()

    /**
     * The dialog is dismissed before super.onDestroy so it is not left on a destroyed window;
     * cancel then stops every coroutine launched on this scope.
     */
    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        cancel()
    }

    /**
     *init layout id
     */
    override fun initLayoutId() = 0

    /**
     * Returning true makes initStatusBar apply a transparent status bar.
     */
    open fun translucent() = false

}
