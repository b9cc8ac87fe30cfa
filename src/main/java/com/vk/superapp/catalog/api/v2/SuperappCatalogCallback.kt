package com.vk.superapp.catalog.api.v2

import com.vk.external.miniapp.net.app.WebApiApplication

/**
 * Callback interface for Superapp catalog events
 */
interface SuperappCatalogCallback {
    /**
     * Called when a mini app is being opened from the catalog
     * 
     * @param app The mini app being opened
     */
    fun onOpenMiniApp(app: WebApiApplication): Boolean
}
