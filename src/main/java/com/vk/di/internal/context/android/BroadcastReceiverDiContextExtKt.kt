/*
 * Gets a broadcast receiver's DI context from the weak-reference storage, keyed by the receiver
 * itself, so repeated calls on one receiver share a context that carries the broadcast receiver
 * component.
 */
package com.vk.di.internal.context.android

import android.content.BroadcastReceiver
import androidx.annotation.MainThread
import com.vk.di.component.BroadcastReceiverDiComponent
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext
import com.vk.di.internal.context.WeakRefDiContextStorage
import kotlin.reflect.KClass

private val broadcastReceiverComponents: List<KClass<out DiComponent>> = listOf(BroadcastReceiverDiComponent::class)

@MainThread
internal fun BroadcastReceiver.diContextImpl(weakRefDiContextStorage: WeakRefDiContextStorage): DiContext {
    return weakRefDiContextStorage.getContextFor(obj = this, associatedComponents = broadcastReceiverComponents)
}
