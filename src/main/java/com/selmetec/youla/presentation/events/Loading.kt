/*
 * Service event telling a screen to show or hide loading; it is separate from the nested
 * LegacyYUIEvent.Loading.
 */
package com.selmetec.youla.presentation.events

class Loading(val isLoading: Boolean) : ServiceEvent
