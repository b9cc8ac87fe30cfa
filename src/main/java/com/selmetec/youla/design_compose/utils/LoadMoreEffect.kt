package com.selmetec.youla.design_compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Calls [onLoadMore] when the last visible item index is within [threshold] items
 * of the total list length. Fires once per scroll-to-end event (distinctUntilChanged
 * prevents rapid re-triggers while already at the end).
 */
@Composable
fun LoadMoreEffect(
    state: LazyListState,
    threshold: Int = 5,
    onLoadMore: () -> Unit
) {
    // The latest lambda is read at each trigger, so a caller's updated values reach it.
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    // Keyed on state, so collection restarts only when a different list state is passed in.
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo }
            .map { layoutInfo ->
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                // With 20 items and threshold 5, true once the last visible index reaches 15. An
                // empty layout has no visible item and yields false.
                lastVisible != null && lastVisible.index >= layoutInfo.totalItemsCount - threshold
            }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnLoadMore() }
    }
}
