/*
 * Gson type token letting RequestManager parse VkSoftMigrationBannerDto responses.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.google.gson.reflect.TypeToken

internal class VkSoftMigrationBannerDtoTypeToken : TypeToken<VkSoftMigrationBannerDto>()
