/*
 * Final stage of the encoding pipeline: each fragment request is passed straight to the view
 * model's LivenessClient for sending.
 */
package com.ixrevan.sns.prooface.presentation

import com.ixrevan.sns.prooface.data.LivenessRequest
import kotlinx.coroutines.flow.FlowCollector

internal class ResultForwarder(
    private val viewModel: FaceLivenessViewModel
) : FlowCollector<LivenessRequest> {
    override suspend fun emit(value: LivenessRequest) {
        viewModel.livenessClient.send(value)
    }
}
