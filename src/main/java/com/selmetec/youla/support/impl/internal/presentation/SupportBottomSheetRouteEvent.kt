/*
 * Navigation event asking the screen to open the chosen support service link.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.presentation.events.BaseRouteEvent

sealed class SupportBottomSheetRouteEvent : BaseRouteEvent() {

    class OpenSupport(val serviceUrl: String) : SupportBottomSheetRouteEvent()
}
