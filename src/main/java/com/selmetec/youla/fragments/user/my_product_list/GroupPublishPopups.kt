/*
 * Builds the two popups used when publishing several products at once. Each helper fills a
 * PopupComponent.Builder with title and description texts, adds buttons in the order they should
 * appear and returns the built component, so the caller decides when to show it. One wraps
 * whatever result text it is given, with an optional primary action; the other reports a publish
 * limit using formatted string resources.
 */
package com.selmetec.youla.fragments.user.my_product_list

import android.content.Context
import android.view.View
import com.selmetec.youla.design.component.popup.PopupComponent
import com.vk.search.R

fun createActionPublishProductsPopup(
    context: Context,
    title: String,
    description: String,
    actionButtonText: String,
    actionClickListener: (View) -> Unit
): PopupComponent {
    return PopupComponent.Builder(context).apply {
        setTexts(PopupComponent.Texts(title, description))
        // An empty actionButtonText adds no action button, so the popup then offers only close.
        if (actionButtonText.isNotEmpty()) {
            addButton(
                PopupComponent.Button(
                    actionButtonText,
                    PopupComponent.Button.Type.PRIMARY,
                    listener = actionClickListener
                )
            )
        }
        // The close button is added in every case, and no listener is passed to it here.
        addButton(
            PopupComponent.Button(context.getString(R.string.close))
        )
    }.build()
}

fun createMaxPublishProductsCountPopup(
    context: Context,
    currentProductsCount: Int,
    maxProductCount: Int,
    publishClickListener: (View) -> Unit
): PopupComponent {
    return PopupComponent.Builder(context).apply {
        // The title format takes only maxProductCount, while the description takes maxProductCount
        // first and then currentProductsCount, so this argument order must match the placeholders
        // in the resources.
        setTexts(
            PopupComponent.Texts(
                context.getString(com.selmetec.youla.R.string.products_list_mass_unarchive_max_products_count_title, maxProductCount),
                context.getString(
                    com.selmetec.youla.R.string.products_list_mass_unarchive_max_products_count_description,
                    maxProductCount,
                    currentProductsCount
                )
            )
        )

        addButton(
            PopupComponent.Button(
                context.getString(com.selmetec.youla.R.string.products_list_mass_unarchive_max_products_count_publish),
                PopupComponent.Button.Type.PRIMARY,
                listener = publishClickListener
            )
        )

        // Cancel is added after the primary publish button, and no listener is passed to it here.
        addButton(PopupComponent.Button(context.getString(R.string.cancel)))
    }.build()
}
