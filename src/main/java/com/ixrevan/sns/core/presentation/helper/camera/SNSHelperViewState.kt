/*
 * Closed set of states for the camera helper view: an invalid marker, title/brief/details text, or
 * intro parameters.
 */
package com.ixrevan.sns.core.presentation.helper.camera

sealed class SNSHelperViewState {
    object InvalidValue : SNSHelperViewState()
    data class BriefDetails(val title: CharSequence, val brief: CharSequence, val details: CharSequence) : SNSHelperViewState()
    data class Intro(val step: String, val scene: String, val idDocType: String?, val countryCode: String?) : SNSHelperViewState()
}
