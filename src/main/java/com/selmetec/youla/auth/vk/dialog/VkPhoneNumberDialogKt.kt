/*
 * Holds the fragment tag used to add and later find the VK fast login sheet.
 */
package com.selmetec.youla.auth.vk.dialog

internal const val VK_FAST_BOTTOM_SHEET_TAG = "F_TAG_VK_FAST_LOGIN_BOTTOM_SHEET"
