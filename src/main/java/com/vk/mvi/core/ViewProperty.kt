package com.vk.mvi.core

import androidx.lifecycle.LifecycleOwner
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread

/**
 * The value is readable from the main or state thread, but listeners bind only on the main thread.
 */
interface ViewProperty<T> {
    /**
     * Возвращает текущее значение
     */
    @MainThread
    @StateThread
    fun property(): T?

    /**
     * Подключение слушателя
     * @param change слушатель событий
     */
    @MainThread
    fun bindTo(scope: LifecycleOwner, change: (T) -> Unit)

    /**
     * @return Имеет ли свойство хотя бы одного подключенного слушателя
     */
    @MainThread
    fun isActive(): Boolean
}
