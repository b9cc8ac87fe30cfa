/*
 * Holds ImageEntity's JSON key names in a holder class Java sees as ImageEntityKt.
 */
@file:JvmName("ImageEntityKt")

package com.selmetec.youla.data.model.entity

const val IMAGE_ID_KEY = "id"
const val IMAGE_URL_KEY = "url"
