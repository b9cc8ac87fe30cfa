/*
 * Actions raised by the screen, also typed as UIEvent; only Init changes the reducer state.
 */
package com.selmetec.youla.safe_deal.domain

import com.selmetec.youla.presentation.events.UIEvent

sealed class SafeDealUiAction : SafeDealAction(), UIEvent {

    class Init : SafeDealUiAction()

    class Back : SafeDealUiAction()

    class OrderActivityResult : SafeDealUiAction()
}
