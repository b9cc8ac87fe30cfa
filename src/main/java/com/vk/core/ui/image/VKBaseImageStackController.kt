/*
 * Photo stack controller base whose view is built by initImageStackView on first access and then
 * reused for later reads.
 */
package com.vk.core.ui.image

import android.content.Context
import android.view.View
import com.vk.core.util.lazyUnsafe

abstract class VKBaseImageStackController<V : View>(
    protected val context: Context,
) : VKPhotoStackController<V> {

    private val viewLazy = lazyUnsafe { initImageStackView() }

    override val view: V
        get() = viewLazy.value

    protected abstract fun initImageStackView(): V
}
