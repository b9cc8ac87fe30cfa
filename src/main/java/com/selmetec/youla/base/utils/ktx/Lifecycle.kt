/*
 * Runs a callback once on resume through an observer that removes itself; if the lifecycle is
 * already resumed, addObserver brings the new observer up to date, so it fires at once.
 */
package com.selmetec.youla.base.utils.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.doOnResume(func: () -> Unit) =
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Detached before func runs, so later resumes never repeat it.
                owner.lifecycle.removeObserver(this)

                func()
            }
        })

fun Lifecycle.doOnResume(func: () -> Unit) =
        addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)

                func()
            }
        })
