/*
 * Builder DSL for island lists: item and separator add entries, while startIsland and endIsland
 * mark island boundaries; @LazyScopeMarker stops nested lambdas from implicitly calling an outer
 * scope.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyScopeMarker
import androidx.compose.runtime.Composable

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
@LazyScopeMarker
sealed interface IslandListScope {
    fun item(
        key: Any? = null,
        contentType: Any? = null,
        isVisible: Boolean = true,
        content: @Composable LazyItemScope.() -> Unit,
    )

    fun separator()

    fun startIsland()

    fun endIsland()

}
