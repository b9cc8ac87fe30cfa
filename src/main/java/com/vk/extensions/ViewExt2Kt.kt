/*
 * Finds a child view by id and, when a listener is given, sets it as that view's click listener;
 * if the view is missing, it returns null and sets nothing.
 */
package com.vk.extensions

import android.view.View

private fun invokeClickListener(function: (View) -> Unit, view: View) {
    function.invoke(view)
}

fun <T : View> View.view(viewId: Int, onClickListener: ((View) -> Unit)? = null): T? {
    return findViewById<T?>(viewId)?.apply {
        onClickListener?.let {
            setOnClickListener { view -> invokeClickListener(it, view) }
        }
    }
}

fun <T : View> View.view(viewId: Int, onClickListener: View.OnClickListener): T? {
    return findViewById<T?>(viewId)?.apply {
        setOnClickListener(onClickListener)
    }
}
