package com.selmetec.youla.features.push_product_list.domain

import com.selmetec.youla.analitycs.api.model.Source

class PushProductListSettingsHolder(
    val interactor: PushProductListInteractor,
    val title: String,
    val productSource: Source
)
