/*
 * Defines the events the credit button view sends to its view model: show, click with target URL,
 * and info tap.
 */
package com.selmetec.youla.credit_button

import com.selmetec.youla.adapters.UIEvent

sealed class CreditButtonEvent: UIEvent {

    class ShowCreditButton(val pixelLink: List<String>): CreditButtonEvent()
    class ClickCreditButton(val url: String, val pixelLink: List<String>): CreditButtonEvent()
    class ClickInfoCreditButton(val message: String): CreditButtonEvent()
}
