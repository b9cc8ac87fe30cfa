/*
 * Tag the router uses to add, find and remove the binding fragment.
 */
@file:JvmName("VkCrosspostingRouterKt")

package com.selmetec.youla.crossposting.presentation

internal const val VK_BINDING_FRAGMENT_TAG = "F_TAG_VK_BINDING"
