/*
 * Adapts the framework TextWatcher to optional Kotlin lambdas. The constructor registers one
 * watcher on the given view at once, and that watcher forwards each event to whichever lambda is
 * stored when the event fires. The setters only store lambdas, so they can run in any order after
 * construction, and an unset callback is skipped.
 */
package com.zallevio.core.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextChangedListenerImpl(view: TextView) {
    private var beforeTextChanged: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null
    private var onTextChanged: ((text: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null
    private var afterTextChanged: ((text: Editable?) -> Unit)? = null
    /**
     * Registering in init means every new instance adds another watcher to the view, and nothing
     * here removes it.
     */
    init {
        view.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChanged?.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                afterTextChanged?.invoke(s)
            }
        })
    }

    fun onBeforeTextChanged(beforeTextChanged: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        this.beforeTextChanged = beforeTextChanged
    }

    fun onTextChanged(onTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        this.onTextChanged = onTextChanged
    }

    fun onAfterTextChanged(afterTextChanged: (text: Editable?) -> Unit) {
        this.afterTextChanged = afterTextChanged
    }

}
