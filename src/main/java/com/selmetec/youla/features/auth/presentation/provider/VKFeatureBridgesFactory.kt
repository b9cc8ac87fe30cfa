/*
 * Abstracts how the SuperappKit feature bridges are created, so callers only receive a ready
 * FeaturesBridges.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.vk.superapp.SuperappKitCommon

interface VKFeatureBridgesFactory {
    fun createFeatureBridges(): SuperappKitCommon.FeaturesBridges
}
