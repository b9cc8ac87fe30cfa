/*
 * Builds the portfolio item from a portfolio block: a title, a single description, one picture per
 * photo link, and an optional button.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.PortfolioPhotoInfo
import com.selmetec.youla.product.presentation.adapter.ProductPortfolioAdapterItem

fun ProductBlock.Portfolio.toPortfolioItem(): ProductPortfolioAdapterItem =
    ProductPortfolioAdapterItem(
        title = title,
        description = when {
            // A non-blank fieldsDescription wins over description. If both are blank the result is
            // "". For example, fieldsDescription " " with description "abc" gives "abc".
            !fieldsDescription.isBlank() -> fieldsDescription
            description.isBlank() -> ""
            else -> description
        },
        images = photos.mapIndexed { index, link ->
            FeatureImage().apply {
                // Each FeatureImage takes its index as its id, so the ids are "0", "1" and so on
                // in photo order. The whole list is built first and given to every PictureItem's
                // click info, so each picture carries all photos. The pictures have the ids "u0",
                // "u1" and so on.
                id = index.toString()
                this.link = link
            }
        }.let { featureImages ->
            photos.mapIndexed { index, link ->
                PictureItem(
                    "u$index",
                    networkUrl = link,
                    clickMetaInfo = PortfolioPhotoInfo(images = featureImages)
                )
            }
        },
        button = button?.toProductIslandButton()
    )
