/*
 * Lets a view holder expose one mutable catalog item of type T.
 */
package com.vk.superapp.catalog.api.v2.adapter

interface VkAppsCatalogViewHolderItemProvider<T> {
    var item: T
}
