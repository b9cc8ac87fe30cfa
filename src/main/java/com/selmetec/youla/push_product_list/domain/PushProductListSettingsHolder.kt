/*
 * Bundles the interactor, title, favorites source name and product Source that set up one variant
 * of the push product list.
 */
package com.selmetec.youla.push_product_list.domain

import com.selmetec.youla.analitycs.Source

class PushProductListSettingsHolder(
    val interactor: PushProductListInteractor,
    val title: String,
    val favoriteSource: String,
    val productSource: Source
)
