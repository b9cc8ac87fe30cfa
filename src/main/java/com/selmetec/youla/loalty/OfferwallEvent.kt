/*
 * Offerwall lifecycle events; only a failed show carries data, an integer error code.
 */
package com.selmetec.youla.loalty

sealed class OfferwallEvent {
    class OnOpened : OfferwallEvent()
    class OnClosed : OfferwallEvent()
    class OnShowFailed(val errorCode: Int) : OfferwallEvent()
}
