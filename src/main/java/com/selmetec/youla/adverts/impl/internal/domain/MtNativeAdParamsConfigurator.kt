/*
 * Writes targeting parameters onto an SDK ad before it loads. Banner ads first get fixed feature
 * and language keys. Every ad then gets user, category, search, zone and content-URL values from
 * NativeAdParams, and the free-form field parameters come last.
 */
package com.selmetec.youla.adverts.impl.internal.domain

import com.selmetec.youla.adverts.impl.internal.data.NativeAdParams
import com.selmetec.youla.utils.TypeFormatter
import com.my.target.common.BaseAd
import com.my.target.nativeads.NativeBannerAd
import javax.inject.Inject

class MtNativeAdParamsConfigurator @Inject constructor() {

    fun configure(ad: BaseAd, params: NativeAdParams) {
        // Only NativeBannerAd instances get these fixed keys; other BaseAd types start from the
        // shared parameters below.
        if (ad is NativeBannerAd) {
            ad.customParams.setCustomParam("feature_vk", TypeFormatter.paramBooleanValue(true))
            ad.customParams.setCustomParam("lang", "ru-RU")
            ad.customParams.setCustomParam("app_lang", "ru_RU")
            //todo get where to keep this num
            ad.customParams.setCustomParam("desc_max", 220.toString())
            //todo detect if that's really required
            ad.customParams.setCustomParam("feature_disclaimer", TypeFormatter.paramBooleanValue(true))
        }
        params.vkId?.let { vkId -> ad.customParams.setCustomParam("vk_id", vkId) }
        ad.customParams.setCustomUserId(params.userId)
        params.categoryId?.let { categoryId -> ad.customParams.setCustomParam("category_id", categoryId) }
        params.subcategoryId?.let { subcategoryId -> ad.customParams.setCustomParam("subcategory_id", subcategoryId) }
        // An empty search string is skipped, the same as a null one.
        params.searchText?.let { if (it.isNotEmpty()) ad.customParams.setCustomParam("q", it) }
        params.siteZoneId?.let { ad.customParams.setCustomParam("_SITEZONE", it.toInt().toString()) }
        ad.customParams.setCustomParam("admob_content_url", buildContentUrl(params.categorySlugSeo, params.subcategorySlugSeo))
        // Field parameters are written last, so one whose name is already used above is set after
        // the fixed value.
        params.fieldParams.forEach { (fieldName, fieldValue) ->
            ad.customParams.setCustomParam(fieldName, fieldValue)
        }
    }

    /**
     * Builds a path from the SEO slugs and appends it to a fixed base URL; for example, "auto" and
     * "cars" give "/auto/cars". A subcategory without a category is ignored, and a missing
     * category gives null.
     */
    private fun buildContentUrl(categorySlugSeo: String?, subcategorySlugSeo: String?): String? {
        val subPath = StringBuilder().apply {
            categorySlugSeo?.let {
                append("/")
                append(categorySlugSeo)

                subcategorySlugSeo?.let {
                    append("/")
                    append(subcategorySlugSeo)
                }
            }
        }

        return if (subPath.isEmpty()) {
            null
        } else {
            "https://classifieds.example/moskva$subPath"
        }
    }
}
