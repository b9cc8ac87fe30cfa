/*
 * Declares the navigation destinations as Parcelable route values, so a route can be put into a
 * Bundle and restored. Destinations without input are parcelized data objects. Destinations that
 * need input carry it as constructor fields.
 */
package com.vk.odnoklassniki.contract

import android.os.Parcelable
import com.vk.odnoklassniki.contract.model.OkAuthFinalResult
import com.vk.odnoklassniki.contract.model.SocialNetwork
import kotlinx.parcelize.Parcelize

interface OkRoute : Parcelable {

    @Parcelize
    data object ToRegisterRoute : OkRoute

    @Parcelize
    data object BackOkRoute : OkRoute

    @Parcelize
    data class OnItsMeOkRoute(val registrationToken: String) : OkRoute

    /**
     * The login may be null. isWithBack is only carried here: its effect depends on the code that
     * handles the route.
     */
    @Parcelize
    data class ToLoginOkRoute(val login:String?, val isWithBack: Boolean) : OkRoute

    @Parcelize
    data object CancelRegistrationOkRoute : OkRoute

    @Parcelize
    data class ToRestoreRoute(val login: String?) : OkRoute

    /**
     * Unlike ToRestoreRoute, this step requires a non-null login.
     */
    @Parcelize
    data class ThirdStepRestoreRoute(val login: String) : OkRoute

    @Parcelize
    data class FinalOkRoute(val finalResult: OkAuthFinalResult) : OkRoute

    @Parcelize
    data object ToRecTechRoute : OkRoute

    @Parcelize
    data class SocialNetworkRoute(val socialNetwork: SocialNetwork) : OkRoute

    @Parcelize
    data object DebugSettingsRoute : OkRoute
}
