/*
 * Defines the closed set of user actions and screen signals that the store showcase screen emits
 * as UIEvent, so a handler can match them in an exhaustive when. Most variants carry no data. The
 * rest carry what the handler needs, such as block ids, list positions, search queries, tariff
 * details or metadata for the tapped item.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem

sealed class StoreUIEvent : UIEvent {
	/**
	 * Data-less variants are classes, not objects, and none overrides equals. Each instance is
	 * therefore distinct, so handlers should match on the type rather than compare instances.
	 */
	class Refresh : StoreUIEvent()
	class StartLoading : StoreUIEvent()
	class StopLoading : StoreUIEvent()
	class ConfirmRemoveDraft : StoreUIEvent()
	class ContactClick(val meta: StoreContactItem.Meta) : StoreUIEvent()
	/**
	 * The type is nullable, so the handler must also accept a selection with no block type.
	 */
	class SelectCreateBlock(val type: AvailableBlockType?) : StoreUIEvent()
	class ClickEmptyBtn : StoreUIEvent()
	class Share : StoreUIEvent()
	class Blocked : StoreUIEvent()
	class UnblockedConfirm : StoreUIEvent()
	class Unblocked : StoreUIEvent()
	class AcceptSearch(val query: String) : StoreUIEvent()
	class StartSearch(val query: String) : StoreUIEvent()
	class RemoveFilter : StoreUIEvent()
	class ShowSearch : StoreUIEvent()
	class Subscribe : StoreUIEvent()
	class Unsubscribe : StoreUIEvent()
	class UnsubscribeConfirm : StoreUIEvent()
	class PageShown : StoreUIEvent()
	class ImageTouchDown : StoreUIEvent()
	class ImageTouchUp : StoreUIEvent()
	class ShowActionMenu : StoreUIEvent()
	class ClickActionMenuItem(val item: ActionSheetItem) : StoreUIEvent()
	class UpdateAppClick : StoreUIEvent()
	class HideUpgradeTariff : StoreUIEvent()
	/**
	 * The tariffId is nullable and is independent of actionType, so any action may arrive without
	 * an id.
	 */
	class ActionTariffNotification(
		val actionType: TariffActionType,
		val tariffId: String?
	) : StoreUIEvent()
	class BlockActionButtonClick(val meta: ActionButtonMeta) : StoreUIEvent()
	/**
	 * Carries both the page metadata and an Int position, so the handler does not have to look the
	 * position up again.
	 */
	class StoreTabPageClick(val item: StoreSelectedPageItem, val position: Int) : StoreUIEvent()
	class StoreAddPageClick() : StoreUIEvent()
	class GalleryTextBlockCurrentImageChanged(val blockId: String, val position: Int) : StoreUIEvent()
	class EditStore : StoreUIEvent()
	class ModerationStore(val actionType: String) : StoreUIEvent()
	/**
	 * Bundles the block's id, type, position and its action list, so the editor can open without
	 * refetching the block.
	 */
	class EditStoreBlock(
		val blockId: String,
		val type: AvailableBlockType,
		val position: Int,
		val actions: List<StoreActionEntity>
	) : StoreUIEvent()
	class InfoBlockClick(val meta: StoreHeaderInfoBlockItemMeta) : StoreUIEvent()
	class ShowGalleryImageClick(val blockId: String) : StoreUIEvent()
	class ShowImageStore() : StoreUIEvent()
	/**
	 * Pairs the current index with the total count, so a handler has both the position and the
	 * bound in one event.
	 */
	class ImageChanged(val current: Int, val size: Int) : StoreUIEvent()
	/**
	 * Reports the visible range as a first and a last item index, which together bound the blocks
	 * currently on screen.
	 */
	class FocusedBlockChanged(val firstVisibleItem: Int, val lastVisibleItem: Int) : StoreUIEvent()
}
