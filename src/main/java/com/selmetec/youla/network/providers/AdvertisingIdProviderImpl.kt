/*
 * Reads the advertising id once at construction through AdIdUtils; callers may overwrite it later.
 */
package com.selmetec.youla.network.providers

import android.content.Context

import com.selmetec.youla.utils.AdIdUtils

class AdvertisingIdProviderImpl(context: Context) : AdvertisingIdProvider {
    override var advertisingId: String? = AdIdUtils.getAdId(context)
}
