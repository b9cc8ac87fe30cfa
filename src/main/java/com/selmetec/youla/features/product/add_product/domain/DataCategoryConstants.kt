/*
 * Bundle keys shared by the add-product interactor and its use cases.
 */
package com.selmetec.youla.features.product.add_product.domain

const val DATA_CATEGORY_ID = "category_id"
const val DATA_PRESENTATION = "presentation"
const val DATA_PAYMENT_ENABLED = "payment_enabled"
