/*
 * Service events of the own-profile screen: a promo code dialog built from its title, description
 * and button texts, or ad options for an info block.
 */
package com.selmetec.youla.fragments.user

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

sealed class MyUserProfileServiceEvent : ServiceEvent {
    class ShowPromocodeDialog(
        val title: String,
        val description: String,
        val button: String
    ) : MyUserProfileServiceEvent()

    class ShowAdActions(
        val options: List<RbAdvertisement.Option>,
        val infoBlock: InfoBlockEntity
    ) : MyUserProfileServiceEvent()
}
