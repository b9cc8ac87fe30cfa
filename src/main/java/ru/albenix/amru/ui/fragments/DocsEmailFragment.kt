/*
 * Shows a screen where the user enters an email address and has a document for an advert sent to
 * it. The document type and advert ids come from instance state, and the email field is prefilled
 * from user settings. On tap, the address is validated and the chosen DocType logs an analytics
 * event and starts the matching server request. Its first callback action returns a result
 * carrying the type name under DOC_TYPE_EXTRA, and the second hides the progress view. A clickable
 * agreement line opens the user agreement in a web view.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import clearnet.interfaces.RequestCallback
import ru.am.kutils.spans.ResSpans
import ru.am.kutils.spans.SpannableStringCreator
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentDocsSendBinding
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class DocsEmailFragment : AmBindingNavigationFragment<FragmentDocsSendBinding>() {

    companion object {
        /**
         * Result key; the value stored under it is the DocType name, so a receiver can turn it
         * back into a constant with DocType.valueOf.
         */
        const val DOC_TYPE_EXTRA = "DOC_TYPE_EXTRA"
    }

    /**
     * These values live in instance state and must be set before the fragment is created, because
     * buildNavigation and onCreate dereference docType and advertId with !! and throw when either
     * is null; youlaId may stay null.
     */
    var docType: DocType? by instanceState()
    var advertId: String? by instanceState()
    var youlaId: String? by instanceState()
    private val userSettings = Registry.registry().userSettings

    private val advertAnalyticsTracker = with(Registry.registry()) {
        AdvertAnalyticsTracker(konevAnalytics, analyticsLog, analyticsExecutor, analyticsTracker)
    }
    /**
     * The analytics override returns this instance, built from the tracker above, whose advert
     * identity is assigned in onCreate.
     */
    private val analyticsInstance = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override val analytics: Analytics
        get() = analyticsInstance

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_docs_send
        return navigation(lf).toolbarTitleRes(docType!!.titleRes).toolbarNavigationIcon(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advertAnalyticsTracker.registeredAdvertIdentifiable = advertIdentifiable(advertId!!, youlaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pvweEmail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // A saved email is copied into the field only when it is non-empty; a null or empty one
        // leaves the field untouched.
        userSettings.email.takeIf { !it.isNullOrEmpty() }?.also { email -> binding.pvweEmail.value = email }

        setUserAgreementText(binding.tvEmailDescription)
        binding.tvSend.setOnClickListener {
            with(binding) {
                // An invalid address marks the field with an error and shows a toast without
                // sending anything; a valid one shows progress and starts the request.
                if (Validator.isValidEmail(pvweEmail.value)) {
                    progressView?.show()
                    docType!!.send(analytics, serverApi, advertId!!, pvweEmail.value!!, ExtendedRequestCallback.callback(Action {
                        // The result holds only the enum name, for example "ADVICE", not the email
                        // or advert id.
                        returnResult { putString(DOC_TYPE_EXTRA, docType!!.name) }
                    }, Runnable {
                        progressView?.hide()
                    }))
                } else {
                    pvweEmail.setTitleErrorEnabled(true)
                    showToast(R.string.error_write_correct_email)
                }
            }
        }
    }

    private fun setUserAgreementText(userAgreementView: TextView) {
        userAgreementView.text = createAgreementText()
        // LinkMovementMethod is what lets the click span in the agreement text react to taps;
        // without it the blue words would not open anything.
        userAgreementView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createAgreementText(): SpannableString {
        val str = SpannableStringCreator()
        val userAgreementStart = context!!.getString(R.string.docs_agreement_user_agreement_start)
        str.append(userAgreementStart, ResSpans(context!!).apply { color(R.color.t_secondary) })
        val userAgreement = context!!.getString(R.string.user_agreement_2)
        str.appendSpace(userAgreement, ResSpans(context!!).apply {
            color(R.color.blue)
            // Tapping the blue agreement words pushes a WebViewFragment whose title and URL both
            // come from string resources.
            click {
                addFragment(WebViewFragment().apply {
                    title = this@DocsEmailFragment.getString(R.string.about_user_agreement)
                    url = this@DocsEmailFragment.getString(R.string.url_user_agreement)
                })
            }
        })
        return str.toSpannableString()
    }

    /**
     * Each constant supplies the toolbar title and its own send: AGREEMENT logs agrEmailSend and
     * calls sendAgreement, while ADVICE logs send and calls sendPlan, in both cases logging before
     * the request starts.
     */
    enum class DocType(val titleRes: Int) {

        AGREEMENT(R.string.docs_agreement_title) {
            override fun send(analytics: Analytics, serverApi: ServerApi, advertId: String, email: String, callback: RequestCallback<Void?>) {
                analytics.advice.agrEmailSend()
                serverApi.sendAgreement(advertId, email, callback)
            }
        },
        ADVICE(R.string.docs_advices_send_title) {
            override fun send(analytics: Analytics, serverApi: ServerApi, advertId: String, email: String, callback: RequestCallback<Void?>) {
                analytics.advice.send()
                serverApi.sendPlan(advertId, email, callback)
            }
        };

        abstract fun send(analytics: Analytics, serverApi: ServerApi, advertId: String, email: String, callback: RequestCallback<Void?>)
    }
}
