/*
 * Action name constants, the first two checked by WebAction.
 */
@file:JvmName("WebActionKt")

package com.selmetec.youla.models

const val BONUS_LOYALTY = "bonus_loyalty"
const val WHEEL_OF_FORTUNE = "wheel_of_fortune"
const val REWARDED_VIDEO = "rewarded_video"
