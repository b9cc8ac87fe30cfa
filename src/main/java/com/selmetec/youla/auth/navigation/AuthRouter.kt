/*
 * Declares an auth-flow router that consumes route events, is bound to a host activity and opens
 * URLs.
 */
package com.selmetec.youla.auth.navigation

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.models.YRouteEvent
import io.reactivex.functions.Consumer

interface AuthRouter : Consumer<YRouteEvent> {

    fun attachActivity(activity: FragmentActivity?)

    fun openUrl(url: String)
}
