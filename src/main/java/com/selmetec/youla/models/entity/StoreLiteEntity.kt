/*
 * Defines the key strings for a store's id, logo and title fields.
 */
package com.selmetec.youla.models.entity

const val STORE_ID_KEY = "id"
const val STORE_LOGO_KEY = "logo"
const val STORE_TITLE_KEY = "title"
