/*
 * Bundles one list variant's loading interactor, its screen title and the analytics Source that
 * the click interactor puts on product intents.
 */
package com.selmetec.youla.features.push_product_list.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.Source

@StabilityInferred(parameters = 0)
class PushProductListSettingsHolder(
    val interactor: PushProductListInteractor,
    val title: String,
    val productSource: Source
)
