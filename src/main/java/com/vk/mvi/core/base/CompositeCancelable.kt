package com.vk.mvi.core.base

import com.vk.mvi.core.markers.Cancelable

/**
 * Контейнер для отменяемых элементов.
 */
class CompositeCancelable : Cancelable {
    private var canceled: Boolean
    private val cancellables: ArrayList<Cancelable>

    init {
        canceled = false
        cancellables = ArrayList()
    }

    /**
     * Добавления нового элемента в коллекцию.
     * Если коллекция уже была отменена [Cancelable.isCanceled], то
     * добавляемый элемент автоматически отменяется [Cancelable.cancel].
     */
    fun add(cancellable: Cancelable) {
        // The check before the lock skips locking once canceled; it is repeated inside because
        // cancel may run concurrently.
        if (!isCanceled()) synchronized(this) {
            if (!isCanceled() && !cancellable.isCanceled()) {
                cancellables.add(cancellable)
                return
            }
        }
        // An element that is not stored is canceled here, so nothing added after cancel stays
        // live.
        if (!cancellable.isCanceled()) cancellable.cancel()
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun cancel() {
        // Если уже отменено - ничего не делаем
        if (isCanceled()) return

        // Добавляем защиту для мультитредового доступа
        synchronized(this) {
            // Если кто-то уже отменил – ничего не делаем
            if (isCanceled()) return

            // Меняем состояние
            this.canceled = true
        }
        // Runs outside the lock; once canceled is set, add no longer stores, so the list is not
        // changed during this loop.
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
        cancellables.clear()
    }
}
