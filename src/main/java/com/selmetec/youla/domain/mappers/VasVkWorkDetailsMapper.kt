/*
 * Builds the init data for the VK-work details screen from a toggle, a product and an alias,
 * formatting the subtitle with the same string resource and argument order as the checkbox mapper.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.VasContract
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.VasProduct
import com.selmetec.youla.models.domain.VasVkWorkToggle
import com.selmetec.youla.models.presentation.VasVkWorkDetailsInitData
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class VasVkWorkDetailsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun map(
        vkWorkToggle: VasVkWorkToggle,
        vasProduct: VasProduct,
        alias: String,
        vkWorkCost: String
    ): VasVkWorkDetailsInitData {
        // A missing first product image becomes an empty string, not null, and the background
        // picture depends only on whether VasContract treats the alias as a promotion.
        return VasVkWorkDetailsInitData(
            title = vkWorkToggle.title,
            description = vkWorkToggle.description,
            subtitle = resourceProvider.getString(R.string.vas_vk_work_subtitle, vkWorkToggle.subtitle, vkWorkCost),
            productImagesUrl = vasProduct.productFirstImgUrl.orEmpty(),
            backgroundImage =
            if (VasContract.ALIAS.isPromotion(alias)) R.drawable.pic_vas_preview_vkrabota_day
            else R.drawable.pic_vas_preview_vkrabota_up
        )
    }
}
