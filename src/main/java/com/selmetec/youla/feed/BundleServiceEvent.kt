/*
 * Service event that asks for an action sheet built from ad options, together with the bundle
 * those options belong to.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

sealed class BundleServiceEvent: ServiceEvent {
    class AdActionsActionSheet(
        val options: List<RbAdvertisement.Option>,
        val bundle: BundleEntity
    ): BundleServiceEvent()
}
