/*
 * Navigation event that asks the screen to open a support service by its URL.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import com.selmetec.youla.models.BaseRouteEvent

sealed class SupportBottomSheetRouteEvent : BaseRouteEvent() {

    class OpenSupport(val serviceUrl: String) : SupportBottomSheetRouteEvent()
}
