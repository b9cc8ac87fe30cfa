/*
 * Element names for sharing events, one per share target or action.
 */
package com.selmetec.youla.analitycs

const val ELEMENT_FB = "fb"
const val ELEMENT_VK = "vk"
const val ELEMENT_OK = "ok"
const val ELEMENT_COPY = "copy"
const val ELEMENT_OTHER = "other"
const val ELEMENT_SHARE = "share"
