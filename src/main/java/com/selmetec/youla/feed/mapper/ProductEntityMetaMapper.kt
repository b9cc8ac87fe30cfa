/*
 * Copies a ProductEntity into a ProductMeta.Product field by field, as an RxJava Function with an
 * injectable no-argument constructor. Unlike the feed mappers, it takes canBuy, category and the
 * image from the entity itself instead of fixing or deriving them.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.model.ProductMeta
import io.reactivex.functions.Function
import javax.inject.Inject

class ProductEntityMetaMapper @Inject constructor() : Function<ProductEntity, ProductMeta.Product> {
    override fun apply(pe: ProductEntity) = with(pe) {
        ProductMeta.Product(
                id = id,
                name =  name,
                canBuy =  isCanBuy,
                categoryId =  category,
                subcategoryId =  subcategory,
                ownerId =  owner?.id,
                ownerVerified =  owner?.isVerified ?: false,
                engine =  engine,
                type =  type,
                linkedId =  linkedId,
                promotionType =  promotionType.toInt(),
                status =  Product.getProductStatus(pe),
                price =  price,
                imgUrl = firstImgUrl,
                isSold =  isSold,
                isBlocked =  isBlocked,
                isArchived =  isArchived,
                isDeleted =  isDeleted,
                isExpiring =  isExpiring,
                discountedPrice =  discountedPrice,
                discount =  discount
        )
    }
}
