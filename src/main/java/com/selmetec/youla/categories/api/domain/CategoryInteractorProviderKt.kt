/*
 * String keys to pass as the type argument of CategoryInteractorProvider.get.
 */
@file:JvmName("CategoryInteractorProviderKt")

package com.selmetec.youla.categories.api.domain

const val STORE_CATEGORY_TYPE = "store_category_type"
const val MAIN_CATEGORY_TYPE = "main_category_type"
