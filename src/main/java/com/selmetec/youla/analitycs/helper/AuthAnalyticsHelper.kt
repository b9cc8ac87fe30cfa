/*
 * Forwards auth screen show and auth events to the static AnalyticsManager.Auth, replacing the
 * optional source screen with a numeric source code.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.auth.phone.PhoneConfirmationType
import com.selmetec.youla.models.analytics.SourceScreen

class AuthAnalyticsHelper {

    fun screenAuthorizeShow(sourceScreen: SourceScreen?) {
        AnalyticsManager.Auth.screenAuthorizeShow(getSource(sourceScreen))
    }

    fun auth(sourceScreen: SourceScreen?, confirmationType: PhoneConfirmationType) {
        AnalyticsManager.Auth.auth(getSource(sourceScreen), confirmationType)
    }

    // Maps the source screen id to the analytics auth source code
    private fun getSource(sourceScreen: SourceScreen?): Int {
        // Matches on ids, so a null source screen or any id not listed falls through to 9903; for
        // example PROFILE gives 9902 and LOGOUT gives 9908.
        when (sourceScreen?.id) {
            SourceScreen.ADD.id -> return 9900
            SourceScreen.PRESS_CHAT.id -> return 9901
            SourceScreen.PROFILE.id -> return 9902
            SourceScreen.PROMOCODE.id -> return 9904
            SourceScreen.NOTIFICATION.id -> return 9905
            SourceScreen.WELCOME.id -> return 9906
            SourceScreen.OPEN.id -> return 9907
            SourceScreen.LOGOUT.id -> return 9908
        }
        return 9903
    }

}
