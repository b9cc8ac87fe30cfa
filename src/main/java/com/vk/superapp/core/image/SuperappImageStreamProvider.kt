package com.vk.superapp.core.image

import java.io.InputStream

/**
 * Interface to provide image streams.
 */
public interface SuperappImageStreamProvider {
    /**
     * Provide image's [InputStream] by [url].
     */
    public fun getImageInputStream(url: String): InputStream?
}
