/*
 * Lists the store screen's UI events as a sealed hierarchy of UIEvent, so a when over them can be
 * exhaustive. View holders create one per action and push it into the shared processor. The
 * payload-carrying ones hold the data their handler needs.
 */
package com.selmetec.youla.store.presentation.models

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem

sealed class StoreUIEvent : UIEvent {
    /**
     * Emitted by StoreInfoHeaderBlockViewHolder only when its bound item is clickable, carrying
     * that item's meta.
     */
    class InfoBlockClick(val meta: StoreHeaderInfoBlockItemMeta) : StoreUIEvent()
    class ShowActionMenu : StoreUIEvent()
    class Subscribe : StoreUIEvent()
    class UnsubscribeConfirm : StoreUIEvent()
    class Unsubscribe : StoreUIEvent()
    class UnblockedConfirm : StoreUIEvent()
    class Unblocked : StoreUIEvent()
    class Blocked : StoreUIEvent()
    class ShowStories(val view: View) : StoreUIEvent()
    class Refresh : StoreUIEvent()
    class LoadMoreProducts: StoreUIEvent()
    class ShowImageStore : StoreUIEvent()
    class ClickActionMenuItem(val item: ActionsBottomSheetItem) : StoreUIEvent()
    class ShowSearch : StoreUIEvent()
    class StopLoading : StoreUIEvent()
    class StartLoading : StoreUIEvent()
    class ImageChanged(val current: Int, val size: Int): StoreUIEvent()
    class ImageTouchDown : StoreUIEvent()
    class ImageTouchUp : StoreUIEvent()
    class StartSearch(val query: String) : StoreUIEvent()
    class AcceptSearch(val query: String) : StoreUIEvent()
}
