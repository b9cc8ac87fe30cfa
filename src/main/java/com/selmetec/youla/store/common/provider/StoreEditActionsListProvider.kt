/*
 * Narrows a server-supplied list of store actions to those a given edit screen shows, by matching
 * each slug against a fixed allow-list. Positional methods also drop the move-up or move-down
 * entry when the item sits at the first or last position of its sorted list. Each allow-list is
 * built on first use and then reused by every call on the same provider. Results keep the input
 * order rather than the allow-list order. Unknown slugs are dropped, and repeated entries in the
 * input are kept.
 */
package com.selmetec.youla.store.common.provider

import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.store.common.model.StoreActionEntity
import javax.inject.Inject

class StoreEditActionsListProvider @Inject constructor() {

    /**
     * Lazy delays building each slug list until its getter first runs.
     */
    private val allPageSlugs: Lazy<List<String>> = lazy { createAllPageSlugs() }
    private val pageRenameDeleteSlugs: Lazy<List<String>> = lazy { createPageRenameDeleteSlugs() }
    private val blockSlugs: Lazy<List<String>> = lazy { createBlockSlugs() }
    private val blockDeleteSlugs: Lazy<List<String>> = lazy { createBlockDeleteSlugs() }
    private val addressBlockSlugs: Lazy<List<String>> = lazy { createAddressBlockSlugs() }
    private val addressDeleteSlugs: Lazy<List<String>> = lazy { createAddressDeleteSlugs() }
    private val mainPageBlockSlugs: Lazy<List<String>> = lazy { createMainPageBlockSlugs() }

    private fun createAllPageSlugs(): List<String> = listOf(
        "page_rename",
        "page_edit",
        "page_move_up",
        "page_move_down",
        "page_delete"
    )

    /**
     * Address blocks use the generic block move slugs, so the address move predicates compare
     * against the same strings as the block ones.
     */
    private fun createAddressBlockSlugs(): List<String> = listOf(
        "address_edit",
        "address_delete",
        "block_move_up",
        "block_move_down",
    )

    private fun createAddressDeleteSlugs(): List<String> = listOf(
        "address_delete"
    )

    /**
     * The main page offers block_sort instead of an up/down pair, so its actions need no edge
     * trimming.
     */
    private fun createMainPageBlockSlugs(): List<String> = listOf(
        "block_edit",
        "block_sort",
        "block_delete",
    )

    private fun createBlockSlugs(): List<String> = listOf(
        "block_edit",
        "block_move_up",
        "block_move_down",
        "block_delete"
    )

    private fun createPageRenameDeleteSlugs(): List<String> = listOf(
        "page_rename",
        "page_delete"
    )

    private fun createBlockDeleteSlugs(): List<String> = listOf(
        "block_delete",
    )

    private fun getAllPageSlugs() = allPageSlugs.value
    private fun getBlockSlugs() = blockSlugs.value
    private fun getBlockDeleteSlugs() = blockDeleteSlugs.value
    private fun getAddressBlockSlugs() = addressBlockSlugs.value
    private fun getAddressDeleteSlugs() = addressDeleteSlugs.value
    private fun getMainPageBlockSlugs() = mainPageBlockSlugs.value
    private fun getPageRenameDeleteSlugs() = pageRenameDeleteSlugs.value

    fun getPagesListActions(
            availablePageActions: List<StoreActionEntity>,
            sortPagePosition: Int,
            sortPagesTotalCount: Int
    ): List<StoreActionEntity> {
        // filterTo writes into a new ArrayList, leaving the caller's list untouched; the following
        // toMutableList copies it again.
        var list: MutableList<StoreActionEntity> = availablePageActions.filterTo(ArrayList()) { getAllPageSlugs().contains(it.slug) }
        list = list.toMutableList()
        // Example: with 3 pages, position 0 targets page_move_up and position 2 targets
        // page_move_down. With a total of 1, position 0 meets both checks and both move actions
        // are targeted.
        if (sortPagePosition == 0) {
            list.removeFirstIf(::isPageMoveUp)
        }
        if (sortPagePosition == sortPagesTotalCount - 1) {
            list.removeFirstIf(::isPageMoveDown)
        }
        return list
    }

    fun getCurrentPageActions(
            availablePageActions: List<StoreAction>
    ): List<StoreAction> {
        // This works on StoreAction rather than StoreActionEntity and keeps only rename and
        // delete, with no position checks.
        var list: MutableList<StoreAction> = availablePageActions.filterTo(ArrayList()) { getPageRenameDeleteSlugs().contains(it.slug) }
        list = list.toMutableList()
        return list

    }

    fun getCurrentBlockActions(
            availableBlockActions: List<StoreActionEntity>
    ): List<StoreActionEntity> {
        // Only block_delete passes, whatever the block's position.
        var list: MutableList<StoreActionEntity> = availableBlockActions.filterTo(ArrayList()) { getBlockDeleteSlugs().contains(it.slug) }
        list = list.toMutableList()
        return list
    }

    fun getBlockActions(
            availableBlockActions: List<StoreActionEntity>,
            blockPosition: Int,
            totalBlockCount: Int
    ): List<StoreActionEntity> {
        var list: MutableList<StoreActionEntity> = availableBlockActions.filterTo(ArrayList()) { getBlockSlugs().contains(it.slug) }
        list = list.toMutableList()
        // Same edge trimming as the pages list: the first block cannot move up and the last cannot
        // move down.
        if (blockPosition == 0) {
            list.removeFirstIf(::isBlockMoveUp)
        }
        if (blockPosition == totalBlockCount - 1) {
            list.removeFirstIf(::isBlockMoveDown)
        }
        return list
    }

    fun getAddressesBlocksActions(
            availableActions: List<StoreActionEntity>,
            sortAddressPosition: Int,
            sortAddressesPositionTotalCount: Int
    ): List<StoreActionEntity> {
        var list: MutableList<StoreActionEntity> = availableActions.filterTo(ArrayList()) { getAddressBlockSlugs().contains(it.slug) }
        list = list.toMutableList()
        // A zero total makes the last-position check compare against -1, so no move-down entry is
        // removed for a valid position.
        if (sortAddressPosition == 0) {
            list.removeFirstIf(::isAddressBlockMoveUp)
        }
        if (sortAddressPosition == sortAddressesPositionTotalCount - 1) {
            list.removeFirstIf(::isAddressBlockMoveDown)
        }
        return list
    }

    fun getCurrentAddressesBlockActions(
            availableActions: List<StoreActionEntity>
    ): List<StoreActionEntity> {
        var list: MutableList<StoreActionEntity> = availableActions.filterTo(ArrayList()) { getAddressDeleteSlugs().contains(it.slug) }
        list = list.toMutableList()
        return list
    }

    /**
     * The filtered ArrayList is returned directly, without the extra copy the other methods make.
     */
    fun getMainPageBlockActions(
            availableActions: List<StoreActionEntity>
    ): List<StoreActionEntity> =
            availableActions.filterTo(ArrayList()) { getMainPageBlockSlugs().contains(it.slug) }

    private fun isPageMoveUp(entity: StoreActionEntity) =
            "page_move_up" == entity.slug

    private fun isPageMoveDown(entity: StoreActionEntity) =
            "page_move_down" == entity.slug

    private fun isBlockMoveUp(entity: StoreActionEntity) =
            "block_move_up" == entity.slug

    private fun isBlockMoveDown(entity: StoreActionEntity) =
            "block_move_down" == entity.slug

    /**
     * This checks the block slug, which matches the entry in the address allow-list.
     */
    private fun isAddressBlockMoveUp(entity: StoreActionEntity) =
            "block_move_up" == entity.slug

    private fun isAddressBlockMoveDown(entity: StoreActionEntity) =
            "block_move_down" == entity.slug
}
