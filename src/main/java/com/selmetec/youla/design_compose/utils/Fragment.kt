/*
 * Builds a ComposeView for use as a fragment's view; by default its composition is disposed when
 * the view tree's lifecycle owner is destroyed.
 */
package com.selmetec.youla.design_compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.contentView(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
    content: @Composable () -> Unit,
): ComposeView {
    // requireContext throws unless the fragment is attached to a context.
    return ComposeView(requireContext()).apply {
        setViewCompositionStrategy(compositionStrategy)
        setContent(content)
    }
}
