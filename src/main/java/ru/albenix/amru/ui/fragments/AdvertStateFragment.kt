/*
 * Shows one status screen for an advert, with its texts and layout chosen from an integer screen
 * state. The companion factories create the fragment and set advert and screenState through
 * instanceState delegates, and onViewCreated later reads both to fill the binding. The
 * request-call state keeps the layout's own texts and centres the container. The other three
 * states replace the title and description and pin the container to the top. Back press and the
 * close icon both end the hosting NavigationActivity, while the OK button goes through back().
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ru.am.kutils.changeLayoutParams
import ru.am.navigation.builder.AutoLayoutNavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdvertStateBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.activities.NavigationActivity
import ru.albenix.amru.ui.navigation.navigation

class AdvertStateFragment : AmBindingNavigationFragment<FragmentAdvertStateBinding>() {

    init {
        layoutId = R.layout.fragment_advert_state
    }

    /**
     * Holds the advert set by a factory; it is an empty Advert when none was set.
     */
    var advert by instanceState(Advert())

    /**
     * Holds one of the STATE_ constants; it defaults to 0, which is STATE_ADVERT_CREATED.
     */
    var screenState by instanceState(0)

    override fun buildNavigation(lf: LayoutFactory): AutoLayoutNavigationBuilder {
        return navigation(lf)
                .excludeToolbar()
    }

    /**
     * Returning true marks the press as handled, so the activity is closed instead of the default
     * back handling running.
     */
    override fun onBackPressed(): Boolean {
        (activity as NavigationActivity).notifyAboutClosingAndFinish()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before binding.apply so the name refers to the fragment's property, not to any
        // same-named member of the binding.
        val advertFromArgs = advert
        binding.apply {

            rlContainer changeLayoutParams {
                (it as? FrameLayout.LayoutParams)?.apply {
                    // Only STATE_REQUEST_CALL centres the container; screenState 2, for example,
                    // gives Gravity.TOP. If the params are not FrameLayout params, the gravity is
                    // left unchanged.
                    gravity = if (screenState == STATE_REQUEST_CALL)
                        Gravity.CENTER
                    else
                        Gravity.TOP
                }
            }

            // There is no branch for STATE_REQUEST_CALL, so that state keeps whatever texts the
            // layout defines.
            if (screenState == STATE_ADVERT_CREATED) {
                tvTitle.setText(R.string.advert_created_title)
                tvDescription.setText(R.string.advert_created_description)
            } else if (screenState == STATE_ADVERT_EDITED) {
                tvTitle.setText(R.string.advert_editing_title)
                tvDescription.setText(R.string.advert_editing_description)
            } else if (screenState == STATE_VAS_PAYED) {
                tvTitle.setText(R.string.advert_vas_title)
                tvDescription.setText(R.string.advert_vas_description)
            }

            bOk.setOnClickListener {
                back()
            }

            ivClose.setOnClickListener {
                (activity as NavigationActivity).notifyAboutClosingAndFinish()
            }

            setAdvert(advertFromArgs)
            setState(screenState)
        }
    }

    companion object {
        const val STATE_ADVERT_CREATED = 0
        const val STATE_REQUEST_CALL = 1
        const val STATE_ADVERT_EDITED = 2
        const val STATE_VAS_PAYED = 3

        @JvmStatic
        fun newInstanceAsAdvertCreated(advert: Advert) = AdvertStateFragment().apply {
            this.advert = advert
            this.screenState = STATE_ADVERT_CREATED
        }

        @JvmStatic
        fun newInstanceAsRequestCall(advert: Advert) = AdvertStateFragment().apply {
            this.advert = advert
            this.screenState = STATE_REQUEST_CALL
        }

        @JvmStatic
        fun newInstanceAsAdvertEdited(advert: Advert) = AdvertStateFragment().apply {
            this.advert = advert
            this.screenState = STATE_ADVERT_EDITED
        }

        @JvmStatic
        fun newInstanceAsVasPayed(advert: Advert) = AdvertStateFragment().apply {
            this.advert = advert
            this.screenState = STATE_VAS_PAYED
        }
    }
}
