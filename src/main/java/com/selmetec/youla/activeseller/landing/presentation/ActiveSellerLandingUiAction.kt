/*
 * User-driven landing events, also UIEvents: init, reload, close and the action-button and
 * rules-link clicks posted by the fragment.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.adapters.UIEvent

internal sealed class ActiveSellerLandingUiAction : ActiveSellerLandingAction(), UIEvent {
    class Init : ActiveSellerLandingUiAction()

    class Reload : ActiveSellerLandingUiAction()

    class Close : ActiveSellerLandingUiAction()

    sealed class Click : ActiveSellerLandingUiAction() {
        class ActionButton : Click()

        class Rule : Click()
    }
}
