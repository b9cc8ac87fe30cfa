/*
 * Shows the About screen, wires its rate and user-agreement rows, and handles the result of the
 * rating dialog. buildNavigation inflates the view binding and stores it so that onViewCreated can
 * attach click listeners. The rate row opens RateAppDialog with a request code, and
 * onActivityResult routes that code to onResultRating. A score below 5 is logged as negative; 5 or
 * more is logged as positive and opens the app's store page. constructAppInfo builds the version
 * text and adds lines for debug mode and non-production environments.
 */
package ru.albenix.amru.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ru.am.kutils.startActivity
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.layoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAboutBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.UserAgreementActivity
import ru.albenix.amru.ui.dialog.RateAppDialog
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Dates
import ru.albenix.amru.utils.rating.AmruShowRatingCondition

class AboutFragment : BaseFragment() {
    /**
     * Set only when the layout factory runs and null before that, which is why onViewCreated uses
     * a safe call.
     */
    private var binding: FragmentAboutBinding? = null

    override fun buildNavigation(): NavigationBuilder<*> =
        navigation(layoutFactory { inflater, container ->
            val binding = FragmentAboutBinding.inflate(inflater)
            this.binding = binding
            binding.root
        }).toolbarTitleRes(R.string.title_about_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.tvRate.setOnClickListener {
                showDialog(RateAppDialog.newInstance(RATING_EXTRA),
                    RATING_REQUEST_CODE)
            }

            it.tvUserAgreement.setOnClickListener {
                context?.let { context -> context.startActivity(UserAgreementActivity::class.java) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RATING_REQUEST_CODE) {
            onResultRating(data)
        }
    }


    internal fun onResultRating(data: Intent?) {
        data?.let {
            // The -1 default marks a missing rating, so any negative value returns before the app
            // is marked rated.
            val ratingViewRating = it.extras.getFloat(RATING_EXTRA, -1f)
            if (ratingViewRating < 0) return
            // The app is marked rated for every valid score, whether positive or negative.
            AmruShowRatingCondition.createSimpleRating().markRated()
            // For example, 4.5 counts as negative and is logged as 4 after toInt truncates it,
            // while 5.0 counts as positive.
            if(ratingViewRating < 5) {
                // Отрицательная оценка
                analytics.rate.negative(ratingViewRating.toInt())
            } else {
                // Положительная
                analytics.rate.positive()
                rateMe()
            }
        }
    }

    private fun rateMe() {
        val appPackageName = context!!.packageName
        // Tries the market scheme first; if no activity handles it, the ActivityNotFoundException
        // falls back to an http page for the same package id.
        try {
            startViewIntent("market://details?id=$appPackageName")
        } catch (ignored: ActivityNotFoundException) {
            startViewIntent("http://play.google.com/store/apps/details?id=$appPackageName")
        }
    }

    private fun startViewIntent(uri: String) {
        context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    companion object {
        /**
         * RATING_EXTRA is both the key handed to the dialog and the key read back from the result
         * extras.
         */
        private var RATING_REQUEST_CODE = 1
        private var RATING_EXTRA = "ratingView"

        @JvmStatic
        fun constructAppInfo(context: Context): CharSequence {
            // The version text is filled with an empty first argument and a date formatted from a
            // fixed timestamp.
            var version = context.getString(R.string.about_app_version,
                    "",
                    Dates.getDate(1591728536920L))
            // Each extra line is appended after a newline: a build number in debug mode and a
            // test-environment notice outside production.
            if (Registry.registry().isDebugMode) {
                version += ("\n" + context.getString(R.string.about_build_version,
                        292))
            }
            if (!Registry.registry().isProduction) {
                version += ("\n" + context.getString(R.string.about_test_environment))
            }
            return version
        }
    }
}
