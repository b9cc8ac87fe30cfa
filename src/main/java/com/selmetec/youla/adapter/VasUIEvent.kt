/*
 * Defines the closed set of events that the promotion screen's views send to whatever handles
 * them. Because the class is sealed, a `when` over VasUIEvent can cover every case without an else
 * branch. Events that need data carry it as constructor values, such as item metadata, a switch
 * state or a link. Events without data are still plain classes rather than objects. Each send
 * therefore builds a new instance, and two instances never compare equal. Reload also implements
 * CommonUIEvent.Targeted, so it can be routed to the screen named by targetScreen.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchMeta
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.presentation.adapters.CommonUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.YBackHandler

sealed class VasUIEvent : UIEvent {
    /**
     * targetScreen defaults to -1 when the caller gives no screen.
     */
    class Reload(
        override val targetScreen: Int = -1
    ) : VasUIEvent(), CommonUIEvent.Targeted

    class SmoothScroll(val dy: Int) : VasUIEvent()
    /**
     * Carries the back handler together with the metadata, so the receiver gets both at once.
     */
    class ShowPopup(val meta: VasPromotionItemMeta, val handler: YBackHandler) : VasUIEvent()
    class HidePopup : VasUIEvent()
    class SelectedPromotion(val meta: VasPromotionItemMeta) : VasUIEvent()

    class Switch(
        val isChecked: Boolean,
        val meta: VasDiscountSwitchMeta
    ) : VasUIEvent()

    class Load(
        val isFirstLoad: Boolean
    ) : VasUIEvent()

    class AutoRenewalCheckedChange(
        val isChecked: Boolean
    ): VasUIEvent()

    class AutoRenewalHelpClick: VasUIEvent()
    class CancelRetry : VasUIEvent()
    class Promote : VasUIEvent()
    class OpenLink(val link: String) : VasUIEvent()
    class ShowVasDetails(val item: VasPromotionItem) : VasUIEvent()
    class DetailAboutTariffClick(val aboutItem: VasDetailAboutTariffItem) : VasUIEvent()
    class Retry : VasUIEvent()
    class ManualScroll : VasUIEvent()
    class SelectedRegion(val selectedItem: VasPlanItemMeta) : VasUIEvent()
    class SelectedPaymentType(val paymentType: VasPaymentTypeMeta) : VasUIEvent()
    class StartChangePhoneNumber(val phone: String) : VasUIEvent()
    class LotteryBannerClick : VasUIEvent()

    /**
     * True asks to show the whole region list, false to collapse it.
     */
    class Expand(private val expanded: Boolean) : VasUIEvent() {
        /**
         * Gives read access to the flag while keeping it private and unchangeable.
         */
        fun isExpanded(): Boolean = expanded
    }
}
