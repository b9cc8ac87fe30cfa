/*
 * Switches the current search filter to a new category. It takes the current filter and, on a work
 * thread, asks a category interactor whether the category allows payment options; the interactor
 * is chosen by store or main type. Then, on the main thread, it writes back a copy of the filter
 * with the new category, a radius, and payment and delivery flags cleared when payment is
 * unavailable. Filter fields survive only when the new category has the same last real child slug.
 * Taking the preset radius path also marks the preset as shown.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.SuggestedCategoryMode
import com.selmetec.youla.filters.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.getDefaultRadiusInKM
import com.selmetec.youla.providers.CategoryInteractorProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import javax.inject.Inject

class ApplyFilterNewCategoryInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val presetFilterManager: PresetFilterManager,
    private val schedulersFactory: SchedulersFactory,
    private val categoryInteractorProvider: CategoryInteractorProvider) {

    fun apply(category: Category, fromStore: Boolean, storeId: String?): Completable {
        val filter = rxFilterManager.getCurrentFilter().copyWithAnalyticsIds()
        val defaultRadiusInKM = category.getDefaultRadiusInKM()
        var radius = defaultRadiusInKM
        // Keeps fields only when both lastNotFakeChildCategory slugs match, so picking a different
        // leaf category clears them.
        val filterFields = when (category.lastNotFakeChildCategory.slug) {
            filter.category.lastNotFakeChildCategory.slug -> filter.filterFields
            else -> emptyList()
        }
        // The filter is written only on success; an error leaves the current filter unchanged.
        return categoryInteractorFor(fromStore, storeId)
            .isPaymentOptionAvailable(category)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { available ->
                val presetFilterEnabled = presetFilterManager.isPresetFilterEnabled(available)
                // Store flows never get the unlimited preset radius; otherwise an enabled preset
                // applies it and also turns delivery on when payment is available.
                val isPresetRadius = presetFilterEnabled && !fromStore
                radius = if (isPresetRadius) {
                    Constant.UNLIMITED_RADIUS.also {
                        presetFilterManager.setPresetFilterShown()
                    }
                } else {
                    defaultRadiusInKM
                }
                rxFilterManager.updateCurrentFilter(
                    filter.copy(
                        radius = radius,
                        isOnlySafePayment = available && filter.isOnlySafePayment,
                        isOnlyDiscount = available && filter.isOnlyDiscount,
                        isOnlyDelivery = available && (isPresetRadius || filter.isOnlyDelivery),
                        isOnlyFreeDelivery = available && filter.isOnlyFreeDelivery,
                        category = category,
                        filterFields = filterFields,
                        isPresetApplied = true,
                        suggestedCategoryMode = SuggestedCategoryMode.FORCE_DISABLED))
            }.ignoreElement()
    }

    private fun categoryInteractorFor(isFromStore: Boolean, storeId: String?): CategoryInteractor {
        return categoryInteractorProvider.get(
            if (isFromStore) "store_category_type" else "main_category_type",
            configId = storeId ?: "")
    }
}
