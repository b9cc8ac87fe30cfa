/*
 * Gives a fragment a DI context kept in a fragment-scoped ViewModel, so the context outlives
 * configuration changes. It is created once with the fragment component attached and cleared when
 * the ViewModel is cleared.
 */
package com.vk.di.internal.context.android

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vk.di.component.DiComponent
import com.vk.di.component.FragmentDiComponent
import com.vk.di.context.DiContext
import com.vk.di.context.diContext
import com.vk.di.internal.context.DiContextFactory
import kotlin.reflect.KClass

private val fragmentComponents: List<KClass<out DiComponent>> = listOf(FragmentDiComponent::class)

@MainThread
internal fun Fragment.diContextImpl(diContextFactory: DiContextFactory): DiContext {
    val diContextViewModel = ViewModelProvider(this, DiContextViewModelFactory.instance)
        .get(DiContextViewModel::class.java)

    if (diContextViewModel.diContext == null) {
        // A nested fragment chains to its parent fragment's context and a top-level one to its
        // activity's; requireActivity throws if the fragment is not attached.
        val parentDiContext = this.parentFragment?.diContext ?: this.requireActivity().diContext
        diContextViewModel.diContext =
            diContextFactory.create(
                associatedComponents = fragmentComponents,
                parentDiContexts = listOf(parentDiContext),
            )

        diContextViewModel.onClearedCallback = {
            diContextViewModel.diContext!!.clear()
        }
    }

    return diContextViewModel.diContext!!
}
