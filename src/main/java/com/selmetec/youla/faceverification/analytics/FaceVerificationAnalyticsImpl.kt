/*
 * Turns each face verification analytics call into a tracker event and queues it through the
 * inherited BaseAnalytics helpers. Each event is built from a screen name and a block name, then
 * marked as a show or a click. The flow-start and privacy policy show events also carry the
 * previous source.
 */
package com.selmetec.youla.faceverification.analytics

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.Sources

import javax.inject.Inject

class FaceVerificationAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder),
    FaceVerificationAnalytics {

    companion object {
        private const val FACE_VERIFICATION_SCREEN = "face_verification"
        private const val START_FACE_VERIFICATION = "start_face_verification"
        private const val PRIVACY_POLICY = "privacy_policy"
        private const val FACE_VERIFIED = "face_verified"
        private const val DATA_ACCEPTED = "data_accepted"
        private const val FACE_VERIFICATION_FAILED = "failed"
        private const val TRY_AGAIN = "try_again"
    }

    override fun faceVerificationFlowShow(prevSource: Source) {
        queueYTrackerEvent(
            createYTrackerEvent(FACE_VERIFICATION_SCREEN, START_FACE_VERIFICATION)
                .actionShow()
                .sources(Sources(previousSource = prevSource))
        )
    }

    /**
     * Reports the data_accepted block as shown, with no source attached.
     */
    override fun faceVerificationFlowComplete() {
        queueYTrackerEvent(
            createYTrackerEvent(FACE_VERIFICATION_SCREEN, DATA_ACCEPTED)
                .actionShow()
        )
    }

    override fun privacyPolicyShow(prevSource: Source) {
        queueYTrackerEvent(
            createYTrackerEvent(FACE_VERIFICATION_SCREEN, PRIVACY_POLICY)
                .actionShow()
                .sources(Sources(previousSource = prevSource))
        )
    }

    /**
     * Unlike the other events, the screen name comes from the passed source's screen rather than
     * the face verification screen, and no sources are attached.
     */
    override fun profileConfirmedShow(prevPrevSource: Source) {
        queueYTrackerEvent(
            createYTrackerEvent(prevPrevSource.screen.asString, FACE_VERIFIED)
                .actionShow()
        )
    }

    /**
     * Reported under the failed block as a click with the try_again element, making it the only
     * click event here.
     */
    override fun tryAgainBtnClick() {
        queueYTrackerEvent(
            createYTrackerEvent(FACE_VERIFICATION_SCREEN, FACE_VERIFICATION_FAILED)
                .actionClick()
                .element(TRY_AGAIN)
        )
    }
}
