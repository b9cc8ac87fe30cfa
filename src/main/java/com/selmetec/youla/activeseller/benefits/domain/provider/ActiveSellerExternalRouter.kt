/*
 * Navigation targets outside the benefits screen: a web view, product creation, promotion, a
 * product page and a product picker filtered by categories, subcategories and vas types.
 * registerActivityResult takes an activity result registry and a lifecycle and returns a Flowable
 * of UI events.
 */
package com.selmetec.youla.activeseller.benefits.domain.provider

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.adapters.UIEvent
import io.reactivex.Flowable

interface ActiveSellerExternalRouter {
    fun openWebView(context: Context, url : String)

    fun registerActivityResult(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent>

    fun openPromoteProduct(productId: String, productName: String, productImg: String, productPrice: Long)
    fun openCreateProduct()
    fun openProduct(productId: String)
    fun openChooseProduct(subTitle: String, categoriesId: List<Int>, subcategoriesId: List<Int>, vasTypes: List<String>)
}
