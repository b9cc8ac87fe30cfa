/*
 * Click events from the promocodes block; Header carries only the block id, while every other
 * click also carries the clicked item's position.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.adapters.UIEvent

sealed class PromocodesUiEvent: UIEvent {
    sealed class Click: PromocodesUiEvent() {
        class Coupon(val position: Int, val id: String): Click()
        class Header(val id: String): Click()
        class Info(val position: Int, val id: String): Click()
        class InfoDialog(val position: Int, val id: String): Click()
        class Button(val position: Int, val id: String): Click()
    }
}
