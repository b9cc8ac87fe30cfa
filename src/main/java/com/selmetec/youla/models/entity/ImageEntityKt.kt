/*
 * JSON key names for an image's id and url, exposed to Java as ImageEntityKt.
 */
@file:JvmName("ImageEntityKt")

package com.selmetec.youla.models.entity

const val IMAGE_ID_KEY = "id"
const val IMAGE_URL_KEY = "url"
