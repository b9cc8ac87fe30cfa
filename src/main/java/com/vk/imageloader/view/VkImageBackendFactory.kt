/*
 * Holds one replaceable, process-wide factory that builds a VkImageBackend for an ImageView; it
 * starts as the stub factory.
 */
package com.vk.imageloader.view

import android.widget.ImageView

public interface VkImageBackendFactory {
    public fun create(imageView: ImageView): VkImageBackend

    public companion object {
        public var default: VkImageBackendFactory = VkImageBackendStub.Factory()
            set(value) {
                field = value
            }
    }
}
