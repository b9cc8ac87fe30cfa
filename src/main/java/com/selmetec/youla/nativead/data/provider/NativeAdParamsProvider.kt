/*
 * Builds NativeAdParams from the current user, an optional search filter and optional category ad
 * settings. provideParams creates one builder and passes it to each private add step in turn. Each
 * step sets its own builder fields, so what the result contains depends on which inputs are
 * present.
 */
package com.selmetec.youla.nativead.data.provider

import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.nativead.data.model.AdvertisementCategoryParamsData
import com.selmetec.youla.nativead.data.model.NativeAdParams
import com.selmetec.youla.providers.CurrentUserInfoProvider
import javax.inject.Inject

class NativeAdParamsProvider @Inject constructor(private val userInfoProvider: CurrentUserInfoProvider) {

    private fun addFieldParams(
        filter: Filter,
        adCategoryParams: AdvertisementCategoryParamsData,
        inBuilder: NativeAdParams.Builder
    ) {
        val fieldParams = HashMap<String, String>()
        for (field in adCategoryParams.productFields) {
            // For each product field, take the filter field with the same slug and its first value
            // whose id is not -3, -4 or -1. Fields without such a value are left out, and a
            // repeated rbAlias keeps the later value.
            val value =
                filter.filterFields?.find { it.slug == field.slug }?.values?.find { it.id != -3L && it.id != -4L && it.id != -1L }?.value
            if (value != null) {
                fieldParams[field.rbAlias] = value
            }
        }
        inBuilder.setFieldParams(fieldParams)
    }

    private fun addCategoryParams(filter: Filter, inBuilder: NativeAdParams.Builder) {
        var subcategoryId: String? = null
        var subcategorySlugSeo: String? = null
        // Subcategory id and slug are set only when the category has children; otherwise both are
        // passed as null.
        if (filter.category.hasChilds) {
            val lastChildCategory = filter.category.lastChildCategory
            subcategoryId = lastChildCategory.id
            subcategorySlugSeo = lastChildCategory.slugSeo
        }
        inBuilder
            .setCategoryId(filter.category.id)
            .setSubcategoryId(subcategoryId)
            .setCategorySlugSeo(filter.category.slugSeo)
            .setSubcategorySlugSeo(subcategorySlugSeo)
            .setSearchText(filter.search)
    }

    private fun addUserParams(userInfoProvider: CurrentUserInfoProvider, inBuilder: NativeAdParams.Builder) {
        inBuilder
            .setUserId(userInfoProvider.userId)
            .setVkId(userInfoProvider.vkId)
    }

    fun provideParams(filter: Filter?, adCategoryParams: AdvertisementCategoryParamsData?): NativeAdParams {
        val adParams = NativeAdParams.Builder().apply {
            addUserParams(userInfoProvider, this)
            filter?.let { addCategoryParams(it, this) }
            adCategoryParams?.let { addSiteZoneParams(adCategoryParams, this) }
            // Field params need both inputs, because they match filter values against the
            // category's product fields.
            if (adCategoryParams != null && filter != null) {
                addFieldParams(filter, adCategoryParams, this)
            }
        }.build()
        return adParams
    }

    private fun addSiteZoneParams(adCategoryParams: AdvertisementCategoryParamsData, inBuilder: NativeAdParams.Builder) {
        inBuilder.setSiteZoneId(adCategoryParams.siteZoneId)
    }

}
