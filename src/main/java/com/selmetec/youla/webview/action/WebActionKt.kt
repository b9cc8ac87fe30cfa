/*
 * Known web action names; WebAction compares its name with WHEEL_OF_FORTUNE and BONUS_LOYALTY.
 */
package com.selmetec.youla.webview.action

const val REWARDED_VIDEO = "rewarded_video"

const val REWARDED_VIDEO_AND_STATIC = "rewarded_video_and_static"

const val WHEEL_OF_FORTUNE = "wheel_of_fortune"

const val BONUS_LOYALTY = "bonus_loyalty"
