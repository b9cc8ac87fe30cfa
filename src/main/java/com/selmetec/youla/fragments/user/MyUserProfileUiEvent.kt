/*
 * UI events of the own-profile screen form a sealed tree, so a handler's when can match a whole
 * group or a single leaf. Click covers the dialog button, three promo code clicks, the profile
 * block, an additional services item that carries its action, and a safe deal item. Every
 * InfoBlock event carries the InfoBlockEntity it concerns, and AdOptionClick also carries the
 * chosen option.
 */
package com.selmetec.youla.fragments.user

import com.selmetec.youla.actions.Action
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

sealed class MyUserProfileUiEvent : UIEvent {

    sealed class Click : MyUserProfileUiEvent() {
        class DialogButton : Click()
        sealed class Promocode : Click() {
            class Button : Promocode()
            class Info : Promocode()
            class Coupon : Promocode()
        }
        class UserProfileBlock : Click()
        /**
         * Выбран пункт списка из блока дополнительных услуг
         * @param action  целевой экшен, пришедший с сервиса в блоке дополнительных услуг
         */
        class AdditionalServicesItem(val action: Action) : Click()
        /**
         * Выбран пункт списка из блока "Безопасная сделка"
         */
        class SafeDealItem : Click()
    }

    sealed class InfoBlock : MyUserProfileUiEvent() {
        class Click(val infoBlock: InfoBlockEntity) : InfoBlock()
        class Close(val infoBlock: InfoBlockEntity) : InfoBlock()
        class Shown(val infoBlock: InfoBlockEntity) : InfoBlock()
        class AdChoiceClick(val infoBlock: InfoBlockEntity) : InfoBlock()
        class AdOptionClick(
            val option: RbAdvertisement.Option,
            val infoBlock: InfoBlockEntity
        ) : InfoBlock()
    }
}
