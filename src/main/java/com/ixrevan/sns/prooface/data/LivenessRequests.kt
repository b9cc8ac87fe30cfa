/*
 * Builders that pair a LivenessSteps value with the section it needs, so callers never set the
 * type and the body separately.
 */
package com.ixrevan.sns.prooface.data

fun createStartLivenessRequest(
    idDocSetType: String
) = LivenessRequest(
    type = LivenessSteps.startLivenessSession.value,
    startLivenessSession = LivenessSessionStart(
        idDocSetType = idDocSetType
    )
)

fun createLivenessFragmentRequest(
    payload: String?
) = LivenessRequest(
    type = LivenessSteps.livenessFragment.value,
    livenessFragment = LivenessFragmentData(
        payload = payload
    )
)
