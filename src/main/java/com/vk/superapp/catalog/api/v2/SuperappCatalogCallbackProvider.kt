package com.vk.superapp.catalog.api.v2

import android.content.Context
import java.io.Serializable

/**
 * Interface for providing Superapp catalog callback implementations
 * Implement this interface to provide callback
 */
interface SuperappCatalogCallbackProvider : Serializable {
    /**
     * Provides a [SuperappCatalogCallback] instance
     *
     * @param context Context to use for creating callback
     * @return [SuperappCatalogCallback] implementation
     */
    fun provide(context: Context): SuperappCatalogCallback
}
