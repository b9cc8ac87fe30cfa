/*
 * Service event for a tab selection, flagging whether the tab that was already selected was picked
 * again.
 */
package com.selmetec.youla.presentation.events

class OnTabSelected(val isReselected: Boolean) : ServiceEvent
