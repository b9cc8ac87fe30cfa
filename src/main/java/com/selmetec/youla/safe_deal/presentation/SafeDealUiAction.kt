/*
 * UI actions that are also UIEvents; none of them carries data.
 */
package com.selmetec.youla.safe_deal.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class SafeDealUiAction : SafeDealAction(), UIEvent {

    class Init: SafeDealUiAction()

    class Back: SafeDealUiAction()

    class OrderActivityResult: SafeDealUiAction()
}
