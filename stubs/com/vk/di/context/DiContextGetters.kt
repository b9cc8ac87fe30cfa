// Stand-in for the VK DI library's function forms com.vk.di.context.getWeakRefDiContext / getDiContext (the maker's own SDK, also the activity and application forms): the same contexts as the weakRefDiContext and diContext properties.
@file:JvmName("DiContextGetters")

package com.vk.di.context

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.vk.di.api.ComponentConsumer
import com.vk.di.internal.context.RootTypedDiContext

@JvmName("weakRefDiContextOf")
fun getWeakRefDiContext(consumer: ComponentConsumer): DiContext = consumer.weakRefDiContext

fun ComponentConsumer.getWeakRefDiContext(): DiContext = weakRefDiContext

fun Fragment.getDiContext(): DiContext = diContext

@JvmName("diContextOf")
fun getDiContext(activity: ComponentActivity): DiContext = activity.diContext

fun Application.getDiContext(): RootTypedDiContext = diContext
