/*
 * Extension properties give each Android type a DiContext from the shared DI.state. The getters
 * have no backing field, so the context is recomputed on every read. Application gets the root
 * typed context and consumers get a context looked up for themselves. Receivers, services and
 * views go through weakRefDiContextStorage, while activities and fragments use diContextFactory.
 */
@file:JvmName("DiContextKt")

package com.vk.di.context

import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.vk.di.api.ComponentConsumer
import com.vk.di.internal.DI
import com.vk.di.internal.context.RootTypedDiContext
import com.vk.di.internal.context.android.diContextImpl

val Application.diContext: RootTypedDiContext get() {
    return DI.state.typedRootDiContext
}

val ComponentConsumer.weakRefDiContext: DiContext get() {
    return DI.state.weakRefDiContextStorage.getContextFor(this)
}

@get:MainThread
val BroadcastReceiver.diContext: DiContext get() {
    return diContextImpl(DI.state.weakRefDiContextStorage)
}

@get:MainThread
val Service.diContext: DiContext get() {
    return diContextImpl(DI.state.weakRefDiContextStorage)
}

@get:MainThread
val ComponentActivity.diContext: DiContext get() {
    return diContextImpl(DI.state.diContextFactory)
}

@get:MainThread
val Fragment.diContext: DiContext get() {
    return diContextImpl(DI.state.diContextFactory)
}

@get:MainThread
val View.diContext: DiContext get() {
    return diContextImpl(DI.state.weakRefDiContextStorage)
}
