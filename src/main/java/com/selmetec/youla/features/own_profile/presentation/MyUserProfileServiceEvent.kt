/*
 * A single service event asking the screen to present a list of advertisement options tied to a
 * given info block.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class MyUserProfileServiceEvent : ServiceEvent {
    class ShowAdActions(
        val options: List<RbAdvertisement.Option>,
        val infoBlock: InfoBlockEntity
    ) : MyUserProfileServiceEvent()
}
