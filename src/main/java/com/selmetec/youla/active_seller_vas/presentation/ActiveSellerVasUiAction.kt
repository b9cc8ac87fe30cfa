/*
 * Events the screen's view emits. Init carries the input data that starts the screen, and Select
 * names the chosen option only by an alias string.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class ActiveSellerVasUiAction: ActiveSellerVasAction(), UIEvent {
    class Init(val inputData: ActiveSellerVasInputData): ActiveSellerVasUiAction()
    class Refresh: ActiveSellerVasUiAction()
    class Back: ActiveSellerVasUiAction()
    class Promote: ActiveSellerVasUiAction()
    class Select(val alias: String): ActiveSellerVasUiAction()
}
