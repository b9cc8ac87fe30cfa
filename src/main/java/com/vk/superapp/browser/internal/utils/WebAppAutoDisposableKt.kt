/*
 * Extension shortcuts that bind a Disposable to a view's or activity's lifetime and return that
 * same Disposable, so they can end a subscribe chain.
 */
@file:JvmName("WebAppAutoDisposableKt")

package com.vk.superapp.browser.internal.utils

import android.app.Activity
import com.vk.superapp.base.js.bridge.VkUiView
import io.reactivex.rxjava3.disposables.Disposable

internal fun Disposable.disposeOnDestroyOf(view: VkUiView?): Disposable =
    apply { WebAppAutoDisposable().addDisposable(view, this) }

internal fun Disposable.disposeOnDestroyOf(activity: Activity?): Disposable =
    apply { WebAppAutoDisposable().addDisposable(activity, this) }
