/*
 * Only openSection must be implemented; the other three callbacks default to doing nothing.
 */
package com.vk.superapp.catalog.api.v2.catalog

interface VKAppsCatalogFragment {
    fun openSection(sectionId : String, title : String?)
    fun openSearch() {}
    fun openAllCategories() {}
    fun onDataLoaded(fromCache: Boolean) {}
}
