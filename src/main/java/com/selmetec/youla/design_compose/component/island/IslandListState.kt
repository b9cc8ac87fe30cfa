/*
 * Holds the lazy list state and the rendered item list, which UpdateContent rebuilds from a single
 * reused scope.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class IslandListState(val listState: LazyListState) {

    internal val items = mutableStateOf<List<InternalIslandListItem>>(emptyList())

    internal val scope = IslandListScopeImpl()

    @Composable
    internal fun UpdateContent(content: IslandListScope.() -> Unit, settings: IslandSettings) {
        // The scope is reused, so clearing first drops the previous pass, and settings are set
        // before content runs.
        scope.clear()
        scope.settings = settings
        scope.content()
        items.value = scope.items
    }
}
