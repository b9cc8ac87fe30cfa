/*
 * Holds the JSON key names that StoreLiteEntity binds its three properties to.
 */
@file:JvmName("StoreLiteEntityKt")

package com.selmetec.youla.data.model.entity

const val STORE_ID_KEY = "id"
const val STORE_TITLE_KEY = "title"
const val STORE_LOGO_KEY = "logo"
