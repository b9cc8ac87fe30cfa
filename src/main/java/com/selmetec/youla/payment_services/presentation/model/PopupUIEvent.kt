/*
 * Sealed set of popup UI events, whose single case is PlayLotteryClick.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.adapters.UIEvent

sealed class PopupUIEvent : UIEvent {
    class PlayLotteryClick : PopupUIEvent()
}
