/*
 * Returns a view's DI context from the weak-reference storage, keyed by the view, so the context
 * does not keep the view alive and is cleared on a later lookup once the view is collected.
 */
package com.vk.di.internal.context.android

import android.view.View
import androidx.annotation.MainThread
import com.vk.di.component.DiComponent
import com.vk.di.component.ViewDiComponent
import com.vk.di.context.DiContext
import com.vk.di.internal.context.WeakRefDiContextStorage
import kotlin.reflect.KClass

private val viewComponents: List<KClass<out DiComponent>> = listOf(ViewDiComponent::class)

@MainThread
internal fun View.diContextImpl(weakRefDiContextStorage: WeakRefDiContextStorage): DiContext =
    weakRefDiContextStorage.getContextFor(
        obj = this,
        associatedComponents = viewComponents,
    )
