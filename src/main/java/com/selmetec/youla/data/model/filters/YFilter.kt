/*
 * Read-only contract for a product search: category, text query, optional location with radius,
 * price bounds, sort and search type, metadata and the display ColumnMode. The members
 * filterFields, location and salaryType are nullable and may be absent. The boolean members cover
 * discount, promotion, safe payment, delivery, store and saved-search cases.
 */
package com.selmetec.youla.data.model.filters

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.model.attribute.Attribute
import com.selmetec.youla.location.common.data.model.ExtendedLocation

interface YFilter {

    val filterFields: List<Attribute>?

    val category: Category

    val search: String

    val location: ExtendedLocation?

    val sortMode: Int

    val searchType: String

    val radius: Int

    val topPrice: Long

    val bottomPrice: Long

    val date: Long

    val meta: YMeta

    val salaryType: SalaryType?

    val suggestedCategoryMode: SuggestedCategoryMode

    val relevantFilterType: RelevantFilterType

    val columnMode: ColumnMode

    val isFromSavedSearchFavorites: Boolean

    val isUserChangedColumnMode: Boolean

    val isPromoted: Boolean

    val isOnlyDiscount: Boolean

    val isForceFilter: Boolean

    val isOnlySafePayment: Boolean

    val isOnlyDelivery: Boolean

    val isOnlyFreeDelivery: Boolean

    val storeMode: Boolean
}
