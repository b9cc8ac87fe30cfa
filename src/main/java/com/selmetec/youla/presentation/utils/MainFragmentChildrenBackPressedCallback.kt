/*
 * Makes a back-press callback active only while the given fragment is resumed. Construction
 * registers a lifecycle observer that enables the callback on resume and disables it on pause.
 * attach() then adds it to a dispatcher with the fragment as owner, so the dispatcher also ties
 * the registration to that lifecycle.
 */
package com.selmetec.youla.presentation.utils

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren

class MainFragmentChildrenBackPressedCallback(private val mainFragmentChildren: MainFragmentChildren, private val onBackPressedCallback: OnBackPressedCallback) {
    fun attach(dispatcher: OnBackPressedDispatcher) {
        dispatcher.addCallback(mainFragmentChildren, onBackPressedCallback)
    }

    init {
        mainFragmentChildren.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onBackPressedCallback.isEnabled = true
                    Lifecycle.Event.ON_PAUSE -> onBackPressedCallback.isEnabled = false
                    else -> {}
                }
            }
        })
    }
}
