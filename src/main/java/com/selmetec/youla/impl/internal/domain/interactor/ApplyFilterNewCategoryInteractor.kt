/*
 * Replaces the category in the current search filter with a picked one and recomputes the payment,
 * discount and delivery flags and the search radius to match. It first asks a category interactor,
 * chosen for store or main catalogue, whether payment options exist for the new category. That
 * check runs on the work scheduler, while the filter update runs on the main scheduler. The
 * returned Completable does nothing until subscribed.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.category.defaultRadiusInKM
import com.selmetec.youla.data.model.filters.SuggestedCategoryMode
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.impl.internal.domain.PresetFilterManagerImpl
import io.reactivex.Completable
import javax.inject.Inject

class ApplyFilterNewCategoryInteractor @Inject constructor(
        private val rxFilterManager: RxFilterManager,
        private val presetFilterManager: PresetFilterManagerImpl,
        private val schedulersFactory: SchedulersFactory,
        private val categoryInteractorProvider: CategoryInteractorProvider
) {

    fun apply(pickedCategory: Category, isFromStore: Boolean, storeId: String?): Completable {
        // The filter snapshot is taken when apply is called, not at subscription, so any change
        // made to the current filter in between is overwritten by the update below.
        val filter = rxFilterManager.currentFilter.copyWithAnalyticsIds()

        // Declared as var because the delivery preset may reset it to 0 inside doOnSuccess.
        var radius = pickedCategory.defaultRadiusInKM
        // Field values are kept only when the deepest non-fake child category has the same slug as
        // before; otherwise they describe another category's fields and are cleared.
        val fields = if (pickedCategory.lastNotFakeChildCategory.slug == filter.category.lastNotFakeChildCategory.slug) {
            filter.filterFields
        } else {
            emptyList()
        }
        // The payment-option answer decides every flag below, so the filter is updated only after
        // this Single succeeds; on error the filter is left unchanged.
        return getCategoryInteractor(isFromStore, storeId)
                .isPaymentOptionAvailable(pickedCategory)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSuccess { isPaymentOptionAvailable: Boolean ->
                    val isPresetFilterEnabled: Boolean = presetFilterManager.isPresetFilterEnabled(isPaymentOptionAvailable)
                    // The delivery preset is never applied when picking inside a store.
                    val applyDeliveryPreset: Boolean = isPresetFilterEnabled && !isFromStore
                    if (applyDeliveryPreset) {
                        // With the preset applied the radius becomes 0 in place of the category
                        // default, and the preset is marked as shown.
                        radius = 0
                        presetFilterManager.setPresetFilterShown()
                    }
                    // Each flag is kept only if payment options are available; with none, all four
                    // become false even if the old filter had them set.
                    val isOnlySafePayment: Boolean = isPaymentOptionAvailable && filter.isOnlySafePayment
                    val isOnlyDiscount: Boolean = isPaymentOptionAvailable && filter.isOnlyDiscount
                    // Delivery is also switched on by the preset: preset applied and payment
                    // available gives true even if the old filter had it off.
                    val isOnlyDelivery: Boolean = isPaymentOptionAvailable && (applyDeliveryPreset || filter.isOnlyDelivery)
                    val isOnlyFreeDelivery: Boolean = isPaymentOptionAvailable && filter.isOnlyFreeDelivery

                    // After an explicit pick, the suggested-category mode is always set to
                    // FORCE_DISABLED.
                    rxFilterManager.updateCurrentFilter(
                            filter.copy(
                                    radius = radius,
                                    isOnlySafePayment = isOnlySafePayment,
                                    isOnlyDiscount = isOnlyDiscount,
                                    isOnlyDelivery = isOnlyDelivery,
                                    isOnlyFreeDelivery = isOnlyFreeDelivery,
                                    category = pickedCategory,
                                    filterFields = fields,
                                    suggestedCategoryMode = SuggestedCategoryMode.FORCE_DISABLED
                            ))
                }
                .ignoreElement()
    }

    /**
     * A null store id is passed as an empty string.
     */
    private fun getCategoryInteractor(fromStore: Boolean, storeId: String?): CategoryInteractor {
        return categoryInteractorProvider.get(
                if (fromStore) "store_category_type" else "main_category_type",
                storeId ?: ""
        )
    }
}
