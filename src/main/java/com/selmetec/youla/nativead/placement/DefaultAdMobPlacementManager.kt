/*
 * Chooses AdMob placement ids from the current filter's category and rotates through them,
 * re-reading the A/B config on every request. Category-specific ids come first, then the general
 * slot list, then the built-in list of ten ids.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.network.AbConfigProvider
import kotlin.properties.Delegates

internal class DefaultAdMobPlacementManager(
    private val abConfigProvider: AbConfigProvider,
    private val filterManager: CurrentFilterProvider,
) : AdMobPlacementManager {

    /*
     * если AbConfigProvider не сможет передать нам нужные placement слоты -
     * используем бэкап слоты от AdMob
     */
    private val predefinedAdMobSlotIds: List<String> = listOf(
            "ADMOB_AD_UNIT_ID_1",
            "ADMOB_AD_UNIT_ID_2",
            "ADMOB_AD_UNIT_ID_3",
            "ADMOB_AD_UNIT_ID_4",
            "ADMOB_AD_UNIT_ID_5",
            "ADMOB_AD_UNIT_ID_6",
            "ADMOB_AD_UNIT_ID_7",
            "ADMOB_AD_UNIT_ID_8",
            "ADMOB_AD_UNIT_ID_9",
            "ADMOB_AD_UNIT_ID_10"
    )
    /**
     * When getPlacement assigns a list that differs from the previous one, slotCounter is reset,
     * so rotation restarts at the first id after a category or config change; an equal list keeps
     * the current position.
     */
    private var lastUsedSlotIds: List<String> by Delegates.observable(predefinedAdMobSlotIds){
        _, oldValue, newValue ->
            if(oldValue != newValue) {
                slotCounter = 0
            }
    }

    private var slotCounter: Int = 0// счетчик объявлений на экране

    override fun getPlacement(): String {
        lastUsedSlotIds = getSlots(filterManager.currentFilter.category?.lastNotFakeChildCategory)
        // The list is never empty because getSlots falls back to the predefined ids; the
        // assignment above runs first, so a changed list starts at index 0, and with four ids the
        // fifth call returns the first one again.
        return lastUsedSlotIds[slotCounter++ % lastUsedSlotIds.size]
    }

    private fun getSlots(category: Category?): List<String> {
        val advCategoryTarget = abConfigProvider.provideAbTestConfig().tests.advCategoryTarget
        // The category map is used only when it exists, the category is known and its id is a key;
        // a mapped but empty list then falls back to the predefined ids, not to adMobSlotIds, and
        // null entries are removed from adMobSlotIds.
        val slotsForCategory = if (advCategoryTarget != null && category != null && advCategoryTarget.containsKey(category.id)) {
            advCategoryTarget[category.id]
        } else {
            abConfigProvider.provideAbTestConfig().tests.adMobSlotIds?.filterNotNull()
        }
        return if (slotsForCategory.isNullOrEmpty()) predefinedAdMobSlotIds else slotsForCategory
    }
}
