/*
 * Gives an activity a DI context kept in an activity-scoped ViewModel, so the context outlives
 * configuration changes. The first call makes it a child of the application's context with the
 * activity component attached, and it is cleared when the ViewModel is cleared. Later calls return
 * the stored context.
 */
package com.vk.di.internal.context.android

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.vk.di.component.ActivityDiComponent
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext
import com.vk.di.context.diContext
import com.vk.di.internal.context.DiContextFactory
import kotlin.reflect.KClass

private val activityComponents: List<KClass<out DiComponent>> = listOf(ActivityDiComponent::class)

@MainThread
internal fun ComponentActivity.diContextImpl(diContextFactory: DiContextFactory): DiContext {
    val diContextViewModel = ViewModelProvider(this, DiContextViewModelFactory.instance)
        .get(DiContextViewModel::class.java)

    // A null context marks a fresh ViewModel, and this branch fills it before the final non-null
    // read.
    if (diContextViewModel.diContext == null) {
        val applicationDiContext = this.application.diContext.delegate
        diContextViewModel.diContext =
            diContextFactory.create(
                associatedComponents = activityComponents,
                parentDiContexts = listOf(applicationDiContext),
            )

        diContextViewModel.onClearedCallback = {
            diContextViewModel.diContext!!.clear()
        }
    }

    return diContextViewModel.diContext!!
}
