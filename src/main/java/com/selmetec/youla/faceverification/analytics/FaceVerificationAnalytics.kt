/*
 * Declares the face verification analytics events, each call reporting one screen show or button
 * click.
 */
package com.selmetec.youla.faceverification.analytics

import com.selmetec.youla.analitycs.Source

interface FaceVerificationAnalytics {
    fun faceVerificationFlowShow(prevSource: Source)

    fun faceVerificationFlowComplete()

    fun privacyPolicyShow(prevSource: Source)

    fun profileConfirmedShow(prevPrevSource: Source)

    fun tryAgainBtnClick()
}
