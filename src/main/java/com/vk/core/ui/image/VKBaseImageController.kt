package com.vk.core.ui.image

import android.content.Context
import android.view.View
import com.vk.core.util.lazyUnsafe

/**
 * Базовая реализация [VKImageController] через создание [initImageView].
 *
 * @param V конкретная реализация [View].
 */
abstract class VKBaseImageController<V : View>(protected val context: Context) :
    VKImageController<V> {

    /**
     * initImageView runs on the first read of view, and later reads return that same instance.
     */
    private val viewLazy = lazyUnsafe { initImageView() }

    override val view: V get() = viewLazy.value

    /**
     * Создание конкретной [View].
     */
    protected abstract fun initImageView(): V
}
