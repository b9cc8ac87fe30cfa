/*
 * Declares a single source of SuperappVendorConfig, which SuperappVendorConfigFactory implements.
 */
package com.vk.superapp

import com.vk.superapp.core.vendor.SuperappVendorConfig

public interface VendorConfigProvider {
    public fun getVendorConfig(): SuperappVendorConfig
}
