/*
 * Passes opening a dispute and offering a resolution straight to DisputeApi, with no caching,
 * mapping or error handling added.
 */
package com.selmetec.youla.features.disput.domain

import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.features.disput.data.DisputeApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * These two codes are not read anywhere in this class.
 */
const val DISPUTE_TYPE_RESOLUTION = 206
const val DISPUTE_TYPE_GENERAL = 205

class DisputeService @Inject constructor(
    private val api: DisputeApi
) {

    fun openDispute(dispute: Dispute): Single<Dispute> {
        return api.openDispute(dispute)
    }

    fun offerResolution(dispute: Dispute): Single<Dispute> {
        return api.offerResolution(dispute)
    }
}
