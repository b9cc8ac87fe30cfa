/*
 * Base fragment for landing screens: once the view exists, it looks up an optional logo image and
 * passes it to authUiManager to update.
 */
package com.vk.auth.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.vk.auth.common.R

abstract class LandingFragment<P: AuthPresenter<*>> : BaseAuthFragment<P>() {

    protected var logo: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logo = view.findViewById(R.id.logo)

        logo?.let { authUiManager.updateLandingLogo(it) }
    }
}
