/*
 * Declares host callbacks the catalog uses to read active features and a position, and to show or
 * hide hints anchored to views.
 */
package com.vk.superapp.catalog.api.v2

import android.view.View

interface SuperAppCatalogBridge {
    fun getActiveFeatures(): String?
    fun getImIntegrationCatalogHintDescription(): String?
    fun canShowImIntegrationCatalogHint(): Boolean
    fun showImIntegrationCatalogHint(target: View)
    fun getMessengerAppsWithActionPosition(): Int?
    fun showOpenCatalogWithBadgesHint(target: View)
    fun hideHints()
}
