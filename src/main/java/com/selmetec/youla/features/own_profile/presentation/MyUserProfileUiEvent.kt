/*
 * UI events for the own-profile screen, split into plain clicks and info-block events. Each
 * info-block event carries the InfoBlockEntity it concerns, so the handler knows which block was
 * shown, clicked, closed or had an ad option chosen.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.presentation.events.UIEvent

sealed class MyUserProfileUiEvent : UIEvent {

    sealed class Click : MyUserProfileUiEvent() {
        class UserProfileBlock : Click()
        /**
         * Carries the Action to run for the tapped additional-services item.
         */
        class AdditionalServicesItem(val action: Action) : Click()
        class SafeDealItem : Click()
    }

    sealed class InfoBlock : MyUserProfileUiEvent() {
        class Shown(val infoBlock: InfoBlockEntity) : InfoBlock()
        class Click(val infoBlock: InfoBlockEntity) : InfoBlock()
        class Close(val infoBlock: InfoBlockEntity) : InfoBlock()
        class AdOptionClick(val option: RbAdvertisement.Option, val infoBlock: InfoBlockEntity) : InfoBlock()
        class AdChoiceClick(val infoBlock: InfoBlockEntity) : InfoBlock()
    }
}
