/*
 * Type keys for CategoryInteractorProvider.get, under JVM class CategoryInteractorProviderKt.
 */
@file:JvmName("CategoryInteractorProviderKt")

package com.selmetec.youla.providers

const val MAIN_CATEGORY_TYPE = "main_category_type"
const val STORE_CATEGORY_TYPE = "store_category_type"
