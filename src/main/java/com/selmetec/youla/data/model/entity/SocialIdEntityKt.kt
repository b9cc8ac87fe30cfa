/*
 * Defines the VK_TYPE string constant; JvmName fixes its Java class name.
 */
@file:JvmName("SocialIdEntityKt")

package com.selmetec.youla.data.model.entity

const val VK_TYPE = "vk"
