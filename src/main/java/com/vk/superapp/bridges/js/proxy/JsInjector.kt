package com.vk.superapp.bridges.js.proxy

/**
 * Injects JS content.
 */
interface JsInjector {
    /**
     * @param content js content to be injected.
     * @return content for injection.
     */
    fun inject(content: String): String
}
