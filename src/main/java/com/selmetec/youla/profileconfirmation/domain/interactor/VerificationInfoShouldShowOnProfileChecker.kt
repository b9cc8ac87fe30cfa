/*
 * Exposes the stored profile-info flag to the domain layer, passing each read and write straight
 * to ProfileConfirmationSharedPrefs with no caching.
 */
package com.selmetec.youla.profileconfirmation.domain.interactor

import com.selmetec.youla.profileconfirmation.data.ProfileConfirmationSharedPrefs
import javax.inject.Inject

class VerificationInfoShouldShowOnProfileChecker @Inject constructor(
    private val sharedPrefs: ProfileConfirmationSharedPrefs
) {

    var showOnProfile: Boolean
        get() = sharedPrefs.shouldShowInfoOnProfile
        set(value) {
            sharedPrefs.shouldShowInfoOnProfile = value
        }
}
