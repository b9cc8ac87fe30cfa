/*
 * Fetches the current face verification status once over the API and maps its integer code through
 * FaceStatusMapper into a FaceVerificationState. This is the same mapping used for rebind results
 * and pushed status changes.
 */
package com.selmetec.youla.faceverification.domain.interactor

import com.selmetec.youla.faceverification.data.api.FaceVerificationApi
import com.selmetec.youla.faceverification.domain.mapper.FaceStatusMapper
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState

import io.reactivex.Single

import javax.inject.Inject

class GetFaceVerificationStatusInteractor @Inject constructor(
    private val api: FaceVerificationApi,
    private val faceStatusMapper: FaceStatusMapper,
) {

    fun getStatus(): Single<FaceVerificationState> {
        return api.faceStatus()
            .map { faceStatusMapper.map(it.status) }
    }
}
