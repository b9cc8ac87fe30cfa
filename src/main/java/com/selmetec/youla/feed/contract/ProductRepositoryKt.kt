/*
 * Publishes the product-list content URI, which Java code reads through ProductRepositoryKt.
 */
@file:JvmName("ProductRepositoryKt")

package com.selmetec.youla.feed.contract

import android.net.Uri

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product

val PRODUCTS_URI: Uri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)
