/*
 * Asks the server to rebind a duplicate face and maps the returned integer status through
 * FaceStatusMapper into a FaceVerificationState. Request errors pass through the Single without
 * being handled here.
 */
package com.selmetec.youla.faceverification.domain.interactor

import com.selmetec.youla.faceverification.data.api.FaceVerificationApi
import com.selmetec.youla.faceverification.domain.mapper.FaceStatusMapper
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState

import io.reactivex.Single

import javax.inject.Inject

class FaceRebindInteractor @Inject constructor(
    private val api: FaceVerificationApi,
    private val faceStatusMapper: FaceStatusMapper,
) {

    fun rebind(): Single<FaceVerificationState> {
        return api.faceDuplicateRebind()
            .map { faceStatusMapper.map(it.status) }
    }
}
