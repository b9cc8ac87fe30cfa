/*
 * Returns a service's DI context from the weak-reference storage, keyed by the service instance
 * and carrying the service component, with the application context as parent.
 */
package com.vk.di.internal.context.android

import android.app.Service
import androidx.annotation.MainThread
import com.vk.di.component.DiComponent
import com.vk.di.component.ServiceDiComponent
import com.vk.di.context.DiContext
import com.vk.di.internal.context.WeakRefDiContextStorage
import kotlin.reflect.KClass

private val serviceComponents: List<KClass<out DiComponent>> = listOf(ServiceDiComponent::class)

@MainThread
internal fun Service.diContextImpl(
    weakRefDiContextStorage: WeakRefDiContextStorage
): DiContext =
    weakRefDiContextStorage.getContextFor(
        obj = this,
        associatedComponents = serviceComponents,
    )
