/*
 * Closed set of UI events for the limits screens, sent as UIEvent. Because the set is sealed, a
 * when over it can be exhaustive. Some events carry data: item meta, a back handler, an anchor
 * view or a string key.
 */
package com.selmetec.youla.presentation

import android.view.View
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.YBackHandler

sealed class LimitsUIEvent : UIEvent {

    /**
     * These are plain classes without equals, so two instances never compare equal.
     */
    class LimitsUseItem : LimitsUIEvent()
    class UpdateApp : LimitsUIEvent()
    class HidePopup : LimitsUIEvent()
    class ManualScroll : LimitsUIEvent()
    class SelectLimitsItem(val meta: LimitsItemMeta) : LimitsUIEvent()
    class ShowPopup(val handler: YBackHandler) : LimitsUIEvent()
    class ShowPopupView(val anchorView: View) : LimitsUIEvent()
    class ShowOnboarding(val meta: LimitsItemMeta) : LimitsUIEvent()
    class MultiOffer(val key: String) : LimitsUIEvent()
    class Offer : LimitsUIEvent()
}
