/*
 * Declares the string constants VKONTAKTE ("vk") and OK ("ok").
 */
@file:JvmName("SubscribeObjectKt")

package com.selmetec.youla.domain.model.social

const val VKONTAKTE : String = "vk"
const val OK = "ok"
