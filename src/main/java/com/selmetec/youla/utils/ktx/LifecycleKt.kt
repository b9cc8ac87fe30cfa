package com.selmetec.youla.utils.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Вызывает функцию, как только [LifecycleOwner] перешел в состояние не ниже RESUMED.
 * @param func коллбек
 */
fun LifecycleOwner.doOnResume(func: () -> Unit) {
    this.lifecycle.doOnResume(func)
}

fun Lifecycle.doOnResume(func: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Removing the observer first makes func run only once, on the first resume. If the
            // owner is already resumed, addObserver delivers onResume at once.
            owner.lifecycle.removeObserver(this)
            func()
        }
    })
}
