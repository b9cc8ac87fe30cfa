/*
 * Fixed Long ids for action menu entries; the twelve values are distinct, so an entry can be
 * matched by id alone.
 */
package com.vk.superapp.browser.internal.ui.menu.action

const val NOTIFICATIONS_ID = 5L
const val REPORT_ID = 6L
const val COPY_ID = 4L
const val DELETE_ID = 8L
const val CLEAR_CACHE_ID = 7L
const val DEBUG_ID = 9L
const val PROFILE_ID = 10L
const val BADGES_ID = 11L
const val HOME_ID = 12L
const val PIP_MODE_ID = 14L
const val HELP_ID = 15L
const val RECOMMENDATION_ID = 16L
