/*
 * Events raised by promocode rows. Buy carries the price meta, Copy carries the code, Expand
 * carries only the id, and Link carries a partner link with the code, if any.
 */
package com.selmetec.youla.external_promocodes

import com.selmetec.youla.adapters.UIEvent

sealed class ExternalPromocodesUIEvent : UIEvent {
    class Buy(
            val promocodeId : String,
            val meta : ExternalPromocodesMeta
    ) : ExternalPromocodesUIEvent()

    class Copy(val promocodeId: String, val code: String) : ExternalPromocodesUIEvent()

    class Expand(val promocodeId : String) : ExternalPromocodesUIEvent()

    class Link(
            val promocodeId: String,
            val promocode: String?,
            val link: String
    ) : ExternalPromocodesUIEvent()
}
