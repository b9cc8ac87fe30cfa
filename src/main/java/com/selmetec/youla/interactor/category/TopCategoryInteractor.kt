/*
 * Serves top menu categories as Category models, along with the active seller banner text.
 * getTopCategories passes each repository entity through toCategory in list order. The banner text
 * comes from the repository only when the activeSellerEnabled AB flag is on; otherwise it is an
 * empty Optional.
 */
package com.selmetec.youla.interactor.category

import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.TopCategoryEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.repository.category.TopCategoryRepository
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import javax.inject.Inject

class TopCategoryInteractor @Inject constructor(
    private val topCategoryRepository: TopCategoryRepository,
    private val abConfigProvider: AbConfigProvider
) {

    private fun resolveActiveSellerBannerText(): Single<Optional<String>> {
        // The flag is read when this runs, which getActiveSellerCategoryBannerText delays until
        // subscription.
        val activeSellerEnabled = abConfigProvider
            .provideAbTestConfig()
            .tests
            .activeSellerEnabled
        return if (activeSellerEnabled) {
            topCategoryRepository.activeSellerBannerText
        } else {
            Single.just(Optional(null))
        }
    }

    /**
     * Also writes the subcategory ids back to the entity's childIds when subcategories exist;
     * otherwise childIds keeps whatever the entity already held.
     */
    private fun toCategory(i: Int, topCategory: TopCategoryEntity): Category {
        val category = Category()
        val subCategories = topCategory.subCategories
        if (subCategories != null && subCategories.isNotEmpty()) {
            val childIds: MutableList<String> = ArrayList()
            for (subCategory in subCategories) {
                childIds.add(subCategory.id)
            }
            topCategory.childIds = childIds
        }
        category.id = topCategory.id
        category.title = topCategory.name
        category.createTitle = topCategory.createTitle
        category.searchTitle = topCategory.searchTitle
        category.icon = topCategory.icon
        category.slug = topCategory.slug
        // Example: three subcategories give childIds of size 3, so savedChildCount is 3 and
        // hasChilds and hasGroup are true; with no subcategories but two preset childIds,
        // hasChilds is true and hasGroup false.
        category.savedChildCount = if (topCategory.childIds != null) topCategory.childIds!!.size else 0
        category.hasChilds = topCategory.childIds != null && !topCategory.childIds!!.isEmpty()
        category.isPaymentAvailable = topCategory.paymentAvailable
        category.hasGroup = subCategories != null && !subCategories.isEmpty()
        category.subcategoriesIdList = topCategory.childIds
        // order is the entity's index in the repository list.
        category.order = i
        category.directCreation = topCategory.directCreation
        category.withoutReview = topCategory.withoutReview
        category.label = topCategory.label
        return category
    }

    fun getTopCategories(): Single<List<Category>> {
        return topCategoryRepository.getTopMenuCategories().map { topCategories ->
            topCategories.mapIndexed { index, topCategory -> toCategory(index, topCategory) }
        }
    }

    fun getActiveSellerCategoryBannerText(): Single<Optional<String>> {
        // defer re-reads the AB flag for each subscriber instead of once at call time.
        return Single.defer { resolveActiveSellerBannerText() }
    }
}
