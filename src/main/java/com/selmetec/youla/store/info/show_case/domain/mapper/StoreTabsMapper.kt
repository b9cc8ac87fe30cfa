/*
 * Builds the store's page tabs: each page becomes a tab with a publication status and a selected
 * flag. Owners may get one extra tab for adding a page, and the result says whether the tab strip
 * is shown. map drives the flow, calling createTabItem for each page and then making sure one tab
 * is selected.
 */
package com.selmetec.youla.store.info.show_case.domain.mapper

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.data.models.StorePages
import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabAddPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabPageItem
import javax.inject.Inject

class StoreTabsMapper @Inject constructor() {

    /**
     * Errors outrank warnings, so a page with both gets ERROR.
     */
    private fun resolvePublicationStatus(hasError: Boolean, hasWarning: Boolean): PublicationStatus {
        return when {
            hasError -> PublicationStatus.ERROR
            hasWarning -> PublicationStatus.WARNING
            else -> PublicationStatus.GOOD
        }
    }

    private fun createTabItem(index: Int, selectedPage: StoreSelectedPageItem?, page: StorePage): AdapterItem {
        // With a chosen page, only the tab with the same id is selected; with none, the first tab
        // is.
        val isSelected = selectedPage?.let{page.id == it.id } ?: (index == 0)
        val hasError = page.errorCnt.orValue(0) > 0
        val hasWarning = (page.warnings?.size).orValue(0) > 0

        return StoreTabPageItem(
                title = page.title,
                type = page.type,
                status = resolvePublicationStatus(hasError, hasWarning),
                isSelected = isSelected,
                id = page.id,
                meta = StoreSelectedPageItem(
                        id = page.id,
                        slug = page.type
                )
        )
    }

    fun map(
            isOwner: Boolean,
            canAddPage: Boolean,
            selectedPage: StoreSelectedPageItem?,
            pages: StorePages
    ): StorePagesData {
        val items = pages.pages.mapIndexed { index, storePage ->
            createTabItem(
                    index = index,
                    selectedPage = selectedPage,
                    page = storePage
            )
        }.toMutableList<AdapterItem>()
        // Если страница не выбрана автоматически выбираем первую;
        if (items.firstOrNull { it is StoreTabPageItem && it.isSelected } == null && items.isNotEmpty()) {
            // A chosen page that matches no id leaves no tab selected, so the first tab is forced
            // on. The cast holds because the list holds only page tabs at this point.
            items[0] = (items.first() as StoreTabPageItem).copy(isSelected = true)
        }
        // This is checked before the add tile is appended, so with a limit of 5 and 5 pages no add
        // tile is offered.
        val isCanBeAdded = isOwner && items.size < pages.maxPagesCount && canAddPage

        if (isCanBeAdded) {
            items += StoreTabAddPageItem()
        }

        // A single page without an add tile hides the strip; one page plus the add tile shows it.
        return StorePagesData(
                showTabs = items.size > 1 || isCanBeAdded,
                hasFilter = false,
                tabs = items
        )
    }

}
