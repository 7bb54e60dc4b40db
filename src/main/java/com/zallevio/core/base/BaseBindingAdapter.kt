/*
 * RecyclerView adapter that creates each item's view holder by calling the static three-argument
 * inflate method of the ViewBinding class named as its first type argument. Layout id 0 is passed
 * to BaseQuickAdapter because onCreateDefViewHolder builds every view itself. Subclasses must
 * therefore name a concrete binding class directly.
 */
package com.zallevio.core.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null)
    : BaseQuickAdapter<T, VBViewHolder<VB>>(0,data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val type = javaClass.genericSuperclass as ParameterizedType
        val typeArgument = type.actualTypeArguments[0] as Class<*>
        val inflateMethod = typeArgument.getDeclaredMethod("inflate", LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java)
        val viewBinding = inflateMethod.invoke(null,LayoutInflater.from(parent.context), parent,false) as VB
        return VBViewHolder(viewBinding,viewBinding.root)
    }
}
