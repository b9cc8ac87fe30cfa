/*
 * Factory seam for creating a VkClientAuthModel from a context, client secret and libverify info.
 * DEFAULT wraps the secret and libverify info in AuthModelData.
 */
package com.vk.auth.main

import android.content.Context

interface VkClientAuthModelProvider {
    fun create(context: Context, clientSecret: String, libverifyInfo: VkClientLibverifyInfo): VkClientAuthModel

    companion object {
        val DEFAULT: VkClientAuthModelProvider = object : VkClientAuthModelProvider {
            override fun create(
                context: Context,
                clientSecret: String,
                libverifyInfo: VkClientLibverifyInfo
            ): VkClientAuthModel = VkClientAuthModel(context, VkClientAuthLibConfig.AuthModelData(clientSecret, libverifyInfo))
        }
    }
}
