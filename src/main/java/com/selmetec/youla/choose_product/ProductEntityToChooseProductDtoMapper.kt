/*
 * Converts a ProductEntity into a ChooseProductDto, copying most fields one-to-one and using the
 * first image URL as the image.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.choose_product.contract.api.ChooseProductDto
import com.selmetec.youla.models.PromotionContract
import com.selmetec.youla.models.entity.ProductEntity
import javax.inject.Inject

class ProductEntityToChooseProductDtoMapper @Inject constructor() {

    fun map(product: ProductEntity): ChooseProductDto {
        with(product) {
            // Promotion icons come only from promotions whose status passes
            // PromotionContract.isShowOnProfile, and they keep their original order. A product
            // with no such promotions gets an empty list.
            return ChooseProductDto(
                id = id,
                name = name,
                image = firstImgUrl,
                discountedPrice = discountedPrice,
                price = price,
                discount = discount,
                promotionIconUrlList = promotions.filter { PromotionContract.isShowOnProfile(it.status) }
                        .map { it.promotionType.iconUrl },
                category = category,
                subCategory = subcategory,
            )
        }
    }
}
