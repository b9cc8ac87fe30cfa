/*
 * Builds the adapter list of store pages in two sections separated by a title row. Pages go to
 * drag-and-drop when any action is in STORE_SORT_ACTIONS, to the static section when they have
 * other actions, and are dropped when they have none.
 */
package com.selmetec.youla.store.edit.data.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.STORE_SORT_ACTIONS
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.model.getPublicationStatus
import com.selmetec.youla.store.common.presentation.model.StoreEditErrorItem
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditEmptyListPagesItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditStaticPageItem
import javax.inject.Inject

class StoreEditPageListMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dragAndDropPageMapper: StorePageEntityToStoreEditDragAndDropPageItemMapper
) {

    /**
     * A lone page gets its own selector; otherwise the first and last indexes get their own
     * ripples and the rest share one, e.g. with 3 pages, indexes 0, 1, 2 get rt8, plain and rb8.
     */
    private fun getPageBackground(position: Int, pageCount: Int) = when {
        pageCount == 1 -> R.drawable.selector_r8_ripple_accent_ui_foreground
        position == 0 -> R.drawable.ripple_rt8_accent_on_ui_foreground
        position == pageCount - 1 -> R.drawable.ripple_rb8_accent_on_ui_foreground
        else -> R.drawable.ripple_accent_ui_foreground
    }

    /**
     * page_edit wins, so a page that also has other actions still gets the link icon; no actions
     * gives 0.
     */
    private fun getActionIcon(actions: List<StoreActionEntity>) = when {
        actions.any { it.slug == "page_edit" } -> R.drawable.ic_link_24
        actions.isNotEmpty() -> R.drawable.ic_overflow
        else -> 0
    }

    fun map(
        infoErrorsCnt: Int,
        pages: List<StorePageEntity>,
        hasError: Boolean,
        emptyPagesMessage: String
    ) = mutableListOf<AdapterItem>().apply {
        val staticPages = mutableListOf<StorePageEntity>()
        val dragAndDropPages = mutableListOf<StorePageEntity>()
        if(hasError) {
            add(StoreEditErrorItem(resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_fix_errors)))
        }

        // Added before the loop, this store-info entry is always at index 0, so the static list is
        // never empty; its error count comes from infoErrorsCnt.
        staticPages += StorePageEntity(
            "store_info_type",
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_edit_title),
            listOf(StoreActionEntity("page_edit", "")),
            type = "store_info_type",
            maxBlockCount = 0,
            errorCount = infoErrorsCnt,
            errors = emptyList(),
            warningCount = 0
        )

        pages.forEach { page ->
            when {
                // Sort actions are checked first, so a page with both sort and other actions lands
                // in drag-and-drop.
                page.actions.any { STORE_SORT_ACTIONS.contains(it.slug)} -> {
                    dragAndDropPages.add(page)
                }
                page.actions.isNotEmpty() -> {
                    staticPages.add(page)
                }
            }
        }

        addAll(staticPages.mapIndexed { index, page ->
            val isEderAction = page.actions.any { it.slug == "page_edit"}
            // The two flags are exclusive: overflow only when there are actions but no page_edit.
            val isOverflowActions = page.actions.isNotEmpty() && !isEderAction
                StoreEditStaticPageItem(
                    page.id,
                    page.title,
                    page.getPublicationStatus(),
                    page.type,
                    getPageBackground(index, staticPages.size),
                    getActionIcon(page.actions),
                    isEderAction,
                    isOverflowActions,
                    page.actions
                )
            }
        )

        add(
            StoreEditTitleItem(
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_pages_list_drag_and_drop_block_title)
            )
        )

        // With no sortable pages the section still keeps its title, followed by the caller's empty
        // message.
        if(dragAndDropPages.isNotEmpty()) {
            addAll(dragAndDropPages.map(dragAndDropPageMapper::map))
        } else {
            add(StoreEditEmptyListPagesItem(emptyPagesMessage))
        }
    }
}
