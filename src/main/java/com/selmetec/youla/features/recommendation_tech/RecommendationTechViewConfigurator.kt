/*
 * Sets the bottom padding of the notice overlay's view depending on which screen hosts it, then
 * applies bottom system insets to the view's padding. The base padding is set first so the insets
 * step starts from a known value on every call.
 */
package com.selmetec.youla.features.recommendation_tech

import android.view.View
import androidx.core.view.ViewCompat
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.presentation.overlay.OverlayHost
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay
import javax.inject.Inject

class RecommendationTechViewConfigurator @Inject constructor() :
    RecommendationTechNoticeOverlay.ViewConfigurator {

    override fun configureViewForHost(host: OverlayHost, view: View) {
        val lifecycleOwner = host.lifecycleOwner
        if (lifecycleOwner is CasaActivity || lifecycleOwner is PhoneAuthActivity
            || lifecycleOwner is OldLoginActivity || lifecycleOwner is VkLoginActivity
        ) {
            // The four listed screen types get a 56 dp bottom offset, which is 168 px on a screen
            // with density 3.0.
            view.setPadding(0, 0, 0, 56.dpToPx)
        } else {
            // Any other host gets zero padding. This also clears an offset left by an earlier
            // configuration of the same view.
            view.setPadding(0, 0, 0, 0)
        }
        view.applyInsets(applyTo = InsetsApplyType.PADDING, sides = InsetsSides.BOTTOM_ONLY)
        // Asks for insets to be dispatched again, so the handler installed just above runs now and
        // not only on the next inset change.
        ViewCompat.requestApplyInsets(view)
    }
}
