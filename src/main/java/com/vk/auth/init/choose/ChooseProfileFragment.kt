/*
 * Shows the profile carousel for picking among profiles that arrive in the fragment arguments.
 * Callers build those arguments with createArgs. createPresenter then reads the ChooseProfileData
 * back and passes it to ChooseProfilePresenter, together with the saved state and this screen's
 * event type.
 */
package com.vk.auth.init.choose

import android.os.Bundle
import com.vk.auth.init.carousel.BaseProfileCarouselFragment
import com.vk.stat.sak.scheme.SchemeStatSak

class ChooseProfileFragment : BaseProfileCarouselFragment<ChooseProfilePresenter>(),
    ChooseProfileView {

    companion object {
        private const val KEY_DATA = "DATA"

        fun createArgs(data: ChooseProfileData): Bundle = Bundle(1).apply {
            putParcelable(KEY_DATA, data)
        }
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.PROCEED_AS_WITH_SUBPROFILE

    override fun createPresenter(savedInstanceState: Bundle?): ChooseProfilePresenter {
        // Throws when the fragment was created without arguments built by createArgs.
        val data = arguments?.getParcelable<ChooseProfileData>(KEY_DATA)
            ?: throw IllegalArgumentException("Data argument is required")
        return ChooseProfilePresenter(savedInstanceState, data, getEventScreen())
    }
}
