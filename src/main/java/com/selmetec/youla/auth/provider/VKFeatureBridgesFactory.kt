/*
 * Declares a factory that builds the superapp kit's feature bridges.
 */
package com.selmetec.youla.auth.provider

import com.vk.superapp.SuperappKitCommon

interface VKFeatureBridgesFactory {

    fun createFeatureBridges(): SuperappKitCommon.FeaturesBridges
}
