/*
 * Builds two popups with PopupComponent.Builder. One shows a given title and description with an
 * optional action button. The other states the product-count limit, using the limit and the
 * current count. In both, any primary button is added before the trailing dismiss button, and
 * click listeners are passed through unchanged.
 */
@file:JvmName("GroupPublishPopupsKt")

package com.selmetec.youla.features.own_profile.product_list.group_publish

import android.content.Context
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.design.component.popup.PopupComponent

fun createActionPublishProductsPopup(
    context: Context,
    title: String,
    description: String,
    actionButtonText: String,
    actionClickListener: (View) -> Unit
): PopupComponent {
    // The let branch adds the primary action button only when actionButtonText is non-empty. The
    // cancel button is appended in either case, so an empty text gives a popup with cancel only.
    return PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(title, description)
        ).let { builder ->
            if (actionButtonText.isNotEmpty()) {
                builder.addButton(
                    PopupComponent.Button(
                        actionButtonText,
                        PopupComponent.Button.Type.PRIMARY,
                        false,
                        actionClickListener
                    )
                )
            } else {
                builder
            }
        }
        .addButton(
            PopupComponent.Button(
                context.getString(R.string.cancel)
            )
        )
        .build()
}

fun createMaxPublishProductsCountPopup(
    context: Context,
    currentProductsCount: Int,
    maxProductCount: Int,
    publishClickListener: (View) -> Unit
): PopupComponent {
    // The title is formatted with maxProductCount alone, and the description with maxProductCount
    // and then currentProductsCount, so the argument order must match those string resources'
    // placeholders.
    return PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(
                context.getString(
                    R.string.products_list_mass_unarchive_max_products_count_title,
                    maxProductCount
                ),
                context.getString(
                    R.string.products_list_mass_unarchive_max_products_count_description,
                    maxProductCount,
                    currentProductsCount
                )
            )
        )
        .addButton(
            PopupComponent.Button(
                context.getString(R.string.products_list_mass_unarchive_max_products_count_publish),
                PopupComponent.Button.Type.PRIMARY,
                false,
                publishClickListener
            )
        )
        .addButton(
            PopupComponent.Button(
                context.getString(R.string.ok)
            )
        )
        .build()
}
