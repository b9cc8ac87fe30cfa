/*
 * Cursor mapper that turns the Product branding rating and image columns into a presentation
 * ProductBranding, or null. getProjection names both columns as "Product.x", while apply reads
 * them by bare name, so the query must select them for apply to find them.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.model.ProductBranding
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.utils.ktx.getFloatOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull

class ProductBrandingMapper(
    private val vhSettings: VhSettings
) : CursorMapper<ProductBranding?> {

    override fun getProjection(): Sequence<String> {
        return sequenceOf(
            "branding_rating",
            "branding_image"
        ).map { "Product.$it" }
    }

    override fun apply(cursor: Cursor): ProductBranding? {
        return when {
            // When branding is switched off in the view-holder settings, no columns are read at
            // all.
            !vhSettings.showBranding -> null
            else -> {
                val brandingRating = cursor.getFloatOrNull("branding_rating")
                val brandingLogo = cursor.getStringOrNull("branding_image")
                // Both values are required, so a rating without a logo, or a logo without a
                // rating, yields no branding.
                if (brandingRating == null || brandingLogo == null) {
                    null
                } else {
                    ProductBranding(brandingLogo, brandingRating.formatUserRating())
                }
            }
        }
    }
}
