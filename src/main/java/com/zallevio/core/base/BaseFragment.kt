/*
 * Provides a base fragment that builds its view and ViewModel by reading the concrete subclass's
 * generic type arguments through reflection. onCreateView inflates the binding type, which may be
 * a DataBinding class, a ViewBinding class, or a plain layout from layoutId. onViewCreated then
 * creates the ViewModel before onVisible, initView and initObserver run, so subclasses can use
 * mBinding and viewModel from initView on. onVisible is shared by onViewCreated and onResume: it
 * runs lazyLoadData once and refreshUi on every other call. A lazily created LoadingDialog backs
 * showLoading and dismissLoading, and the MainScope coroutine scope is cancelled in onDestroy.
 */
package com.zallevio.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.zallevio.core.dialog.LoadingDialog
import com.zallevio.core.network.base.BaseViewModel
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Describe : Fragment基类
 *
 * 1.使用ImmersionBar实现沉浸式标题
 * 2.监听生命周期做刷新界面
 * 3.根据泛型自动创建viewModel
 * 4.Loading按需懒加载
 * 5.支持DataBinding、ViewBinding以及普通布局的初始化
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : Fragment(), BaseView,
    CoroutineScope by MainScope() {

    /**
     * Set in initBinding only for DataBinding or ViewBinding type arguments; with a plain layout
     * it stays uninitialized and reading it throws.
     */
    protected lateinit var mBinding: DB
    /**
     * Stays uninitialized when no type argument extends BaseViewModel, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM

    /**
     * Cleared after the first lazyLoadData, so that data loads once per fragment instance.
     */
    private var isFirst = true
    /**
     * Created on first use, so requireContext() needs the fragment to be attached at that moment.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    @LayoutRes
    open fun layoutId(): Int = 0
    open fun refreshUi() {}
    open fun lazyLoadData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must exist before onVisible and initView so that their overrides can read
        // it.
        createViewModel()
        onVisible()
        initView(savedInstanceState)
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    //视图可见
    private fun onVisible() {
        // During onViewCreated the lifecycle has not reached STARTED, so that call goes to
        // refreshUi; the first later call that sees STARTED, such as the one from onResume, runs
        // lazyLoadData.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        } else {
            refreshUi()
        }
    }

    /**
     * 初始化Binding
     */
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // genericSuperclass is the direct superclass, so only a subclass that extends BaseFragment
        // directly with concrete type arguments resolves; a subclass that is not parameterized
        // reaches the Generic error.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            val index = type.actualTypeArguments.indexOfLast {
                val actualType = it as Class<*>
                return@indexOfLast ViewDataBinding::class.java.isAssignableFrom(actualType)
                        || ViewBinding::class.java.isAssignableFrom(actualType)
            }
            val actualType = type.actualTypeArguments[index] as Class<*>
            // ViewDataBinding is tested first because it also implements ViewBinding; the bare
            // base types themselves fall through to the plain layout path.
            return if (
                ViewDataBinding::class.java.isAssignableFrom(actualType)
                && actualType != ViewDataBinding::class.java
            ) {
                if (layoutId() == 0) throw IllegalArgumentException("Using DataBinding requires overriding method layoutId")
                // The lifecycleOwner set below lets LiveData bound in the layout follow this
                // fragment.
                mBinding = DataBindingUtil.inflate(
                    inflater, layoutId(), container, false
                )
                (mBinding as ViewDataBinding).lifecycleOwner = this
                mBinding.root
            } else if (
                ViewBinding::class.java.isAssignableFrom(actualType)
                && actualType != ViewBinding::class.java
            ) {
                // Calls the generated static inflate(LayoutInflater) by reflection, so the view is
                // created without the container.
                mBinding = actualType.getDeclaredMethod(
                    "inflate", LayoutInflater::class.java
                ).invoke(null, inflater) as DB
                mBinding.root
            } else {
                if (layoutId() == 0) throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
                inflater.inflate(layoutId(), container, false)
            }
        }
        throw IllegalArgumentException("Generic error")
    }

    /**
     * 创建ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val index = type.actualTypeArguments.indexOfLast {
                BaseViewModel::class.java.isAssignableFrom((it as Class<*>))
            }
            if (index < 0) return
            val actualType = type.actualTypeArguments[index] as Class<*>
            if (BaseViewModel::class.java.isAssignableFrom(actualType)) {
                // Scoped to this fragment's viewModelStore, so the instance survives configuration
                // changes but is not shared with the activity.
                viewModel = ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory
                )[actualType as? Class<VM> ?: BaseViewModel::class.java] as VM
            }
        }
    }

    override fun initLayoutId() = 0
    override fun initData() {}

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        // Cancels coroutines launched on this fragment's MainScope after the dialog has been
        // dismissed.
        cancel()
    }

    /**
     * 使用view填充为title，替代原有的titleBar布局
     */
    fun setCustomerTitle(view: View) {
        // Does nothing while the fragment has no activity; otherwise it applies the theme colors
        // and marks view as the title bar.
        activity?.apply {
            val con = ImmersionBar.with(this)
            con.statusBarColor(com.zallevio.core.R.color.color_theme)
            con.navigationBarColor(com.zallevio.core.R.color.color_theme)
            con.titleBar(view)
            con.keyboardEnable(true)
            con.autoDarkModeEnable(true)
            con.init()
        }
    }
}
