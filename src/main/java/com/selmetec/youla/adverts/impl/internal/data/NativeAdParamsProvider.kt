/*
 * Assembles a NativeAdParams from the current user's ids, an optional search filter and optional
 * category ad settings. provideParams creates one Builder and passes it through the private apply
 * steps. The user ids are always set. Category, subcategory and search text are set only with a
 * filter, and the site zone only with category settings. Field parameters are set only when both
 * inputs are present. Any missing input leaves its values null and the field map empty.
 */
package com.selmetec.youla.adverts.impl.internal.data

import com.selmetec.youla.adverts.api.data.AdvertisementCategoryParamsData
import com.selmetec.youla.data.model.filters.YFilter
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider

import javax.inject.Inject

class NativeAdParamsProvider @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider
) {

    private fun applySiteZoneId(adCategoryParams: AdvertisementCategoryParamsData, inBuilder: NativeAdParams.Builder) {
        inBuilder.setSiteZoneId(adCategoryParams.siteZoneId)
    }

    private fun applyFieldParams(filter: YFilter, adCategoryParams: AdvertisementCategoryParamsData, inBuilder: NativeAdParams.Builder) {
        val fields = HashMap<String, String>()

        // For each product field in the category settings, this finds the filter field with the
        // same slug and keeps its first usable value under that field's rbAlias. For example,
        // values with ids -1 then 7 store the value with id 7. Fields with no match or a null
        // value are left out, and a repeated rbAlias keeps the last one written.
        adCategoryParams.productFields.forEach { field ->
            val filterField = filter.filterFields?.firstOrNull { it.slug == field.slug }
            // values with the ids -3, -4 and -1 are skipped
            val value = filterField?.values?.firstOrNull { it.id != -3L && it.id != -4L && it.id != -1L }
            value?.value?.let { fields[field.rbAlias] = it }
        }

        inBuilder.setFieldParams(fields)
    }

    private fun applyCategory(filter: YFilter, inBuilder: NativeAdParams.Builder) {
        val categoryId = filter.category.id
        val categorySlugSeo = filter.category.slugSeo
        val subcategoryId: String?
        val subcategorySlugSeo : String?

        if (filter.category.hasChilds) {
            val lastChildCategory = filter.category.lastChildCategory
            subcategoryId = lastChildCategory.id
            subcategorySlugSeo = lastChildCategory.slugSeo
        } else {
            subcategoryId = null
            subcategorySlugSeo = null
        }

        inBuilder
            .setCategoryId(categoryId)
            .setSubcategoryId(subcategoryId)
            .setCategorySlugSeo(categorySlugSeo)
            .setSubcategorySlugSeo(subcategorySlugSeo)
            .setSearchText(filter.search)
    }

    private fun applyUserInfo(userInfoProvider: CurrentUserInfoProvider, inBuilder: NativeAdParams.Builder) {
        inBuilder
            .setUserId(userInfoProvider.userId)
            .setVkId(userInfoProvider.vkId)
    }

    fun provideParams(filter: YFilter?, adCategoryParams: AdvertisementCategoryParamsData?): NativeAdParams {

        val builder = NativeAdParams.Builder()

        applyUserInfo(userInfoProvider, builder)

        filter?.let { applyCategory(it, builder) }

        adCategoryParams?.let { applySiteZoneId(it, builder) }

        if (adCategoryParams != null && filter != null) {
            applyFieldParams(filter, adCategoryParams, builder)
        }

        return builder.build()
    }
}
