/*
 * A BaseViewHolder that also keeps the item's ViewBinding as vb beside the view.
 */
package com.zallevio.core.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
