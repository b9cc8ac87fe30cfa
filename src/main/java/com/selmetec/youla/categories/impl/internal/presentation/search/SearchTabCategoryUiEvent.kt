/*
 * Sent by SearchTabCategoryFragment: Resume on every onResume, and Refresh when an empty tab is
 * selected.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.presentation.events.UIEvent

sealed class SearchTabCategoryUiEvent : UIEvent {
    class Refresh: SearchTabCategoryUiEvent()

    class Resume: SearchTabCategoryUiEvent()
}
