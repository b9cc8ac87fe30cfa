/*
 * Copies NativeAdParams into an SDK ad's custom params before it loads, adding a fixed set of keys
 * only for NativeBannerAd instances.
 */
package com.selmetec.youla.nativead.loaders

import com.selmetec.youla.nativead.data.model.NativeAdParams
import com.selmetec.youla.utils.TypeFormatter
import com.my.target.common.BaseAd
import com.my.target.nativeads.NativeBannerAd
import javax.inject.Inject

class MtNativeAdParamsConfigurator @Inject constructor() {

    fun configure(ad: BaseAd, params: NativeAdParams) {
        // Only banner ads get these fixed keys; a NativeAd from the mediation loader skips them
        // and receives only the params-driven keys below.
        if (ad is NativeBannerAd) {
            ad.customParams.setCustomParam("feature_vk", TypeFormatter.paramBooleanValue(true))
            ad.customParams.setCustomParam("lang", "ru-RU")
            ad.customParams.setCustomParam("app_lang", "ru_RU")
            ad.customParams.setCustomParam("desc_max", 220.toString())
            ad.customParams.setCustomParam("feature_disclaimer", TypeFormatter.paramBooleanValue(true))
        }

        params.vkId?.let { ad.customParams.setCustomParam("vk_id", it) }
        params.userId
                .let { ad.customParams.customUserId = it }
        params.categoryId?.let { ad.customParams.setCustomParam("category_id", it) }
        params.subcategoryId?.let { ad.customParams.setCustomParam("subcategory_id", it) }
        // Empty or null search text is skipped, so "q" is never set to an empty value.
        if (params.searchText?.isNotEmpty() == true) {
            ad.customParams.setCustomParam("q", params.searchText)
        }
        params.siteZoneId?.let { ad.customParams.setCustomParam("_SITEZONE", it.toString()) }
        ad.customParams.setCustomParam(
                "admob_content_url",
                buildContentUrl(params.categorySlugSeo, params.subcategorySlugSeo)
        )
        // Free-form field params are written last, one call per entry.
        for (entry in params.fieldParams) {
            ad.customParams.setCustomParam(entry.key, entry.value)
        }
    }

    /**
     * Example: category "a" with subcategory "b" gives "/a/b" appended to the base; a subcategory
     * without a category is ignored; no category yields null.
     */
    private fun buildContentUrl(
        categorySlugSeo: String?,
        subcategorySlugSeo: String?
    ): String? {
        var last: CharSequence = ""
        if (categorySlugSeo != null) {
            last = last.toString() + "/" + categorySlugSeo
            if (subcategorySlugSeo != null) {
                last = last.toString() + "/" + subcategorySlugSeo
            }
        }
        return if (last.isEmpty()) null else "https://classifieds.example/moskva$last"
    }

}
