/*
 * Navigation contract for leaving the active seller landing: to a product, product creation,
 * product choosing, a web page, and collecting activity results as events.
 */
package com.selmetec.youla.activeseller.landing.domain.provider

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.adapters.UIEvent
import io.reactivex.Flowable

interface ActiveSellerExternalRouter {
    fun openProduct(productId: String)
    /**
     * Defaults to null, so creation can open without a preselected top category.
     */
    fun openCreateProduct(selectedTopCategoryId: String? = null)
    /**
     * The filter lists have the same types as LandingScreen's categories, subCategories and
     * vasTypes.
     */
    fun openChooseProduct(
        subTitle: String,
        categoriesId: List<Int>,
        subcategoriesId: List<Int>,
        vasTypes: List<String>
    )
    fun openWebView(context: Context, url: String)

    /**
     * Takes a registry and lifecycle and hands results back as a Flowable of UIEvent for the
     * caller to subscribe to.
     */
    fun registerActivityResult(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent>
}
