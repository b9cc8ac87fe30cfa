/*
 * String keys for category id, payment-enabled flag and presentation data.
 */
package com.selmetec.youla.interactor.category

const val DATA_CATEGORY_ID = "category_id"
const val DATA_PAYMENT_ENABLED = "payment_enabled"
const val DATA_PRESENTATION = "presentation"
