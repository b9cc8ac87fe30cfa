/*
 * Picks one of four fixed groups of FB placement ids from the current filter and returns a
 * placement from that group's PlacementSource. The group is chosen again on every read of
 * placement, so a filter change takes effect with the next ad. Choosing an id within a group is
 * left to PlacementSource.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider

class FBPlacementManager(
        private val filterManager: CurrentFilterProvider
) {
    // key = rootId_placementId
    private enum class PlacementSourceKey(val placementSource: PlacementSource) {
        DEFAULT(PlacementSource(listOf(
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_1",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_2",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_3",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_4",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_5",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_6",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_7",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_8",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_9",
                "FB_ROOT_ID_DEFAULT_PLACEMENT_ID_10"))),
        CATEGORY(PlacementSource(listOf(
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_1",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_2",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_3",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_4",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_5",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_6",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_7",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_8",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_9",
                "FB_ROOT_ID_CATEGORY_PLACEMENT_ID_10"))),
        SUBCATEGORY(PlacementSource(listOf(
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_1",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_2",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_3",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_4",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_5",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_6",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_7",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_8",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_9",
                "FB_ROOT_ID_SUBCATEGORY_PLACEMENT_ID_10"))),
        SEARCH(PlacementSource(listOf(
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_1",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_2",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_3",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_4",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_5",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_6",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_7",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_8",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_9",
                "FB_ROOT_ID_SEARCH_PLACEMENT_ID_10")))
    }

    private val placementKey: PlacementSourceKey
        get() {
            val filter = filterManager.currentFilter
            // Order matters: a non-default search wins even inside a category, e.g. a query in a
            // subcategory gives SEARCH; the default-category check must also come before the
            // category dereference below.
            return when {
                filter.isDefaultSearch.not() -> PlacementSourceKey.SEARCH
                filter.isDefaultCategory -> PlacementSourceKey.DEFAULT
                // Precondition: when isDefaultCategory is false, category must be non-null,
                // otherwise the non-null assertion throws; a fake last child selects CATEGORY and
                // a real one SUBCATEGORY.
                filter.category!!.lastChildCategory.isFake -> PlacementSourceKey.CATEGORY
                else -> PlacementSourceKey.SUBCATEGORY
            }
        }

    /**
     * Evaluates the filter on each read, then asks that group's source for a placement; a null
     * result is passed through unchanged.
     */
    val placement: Placement?
        get() = this.placementKey.placementSource.getPlacement()
}
