/*
 * Runs one advert flow (creation, editing, republication or paid extra services) inside one
 * activity and shows each step as a fragment. The static open* helpers build an intent that
 * carries the advert id, a flow name and an isYoulaId flag. onCreate builds a PublishFlowService,
 * subscribes to its subject, and only then passes it the flow named in the intent. Each emitted
 * ViewState adds the fragment for its top screen, or closes the activity. Stream errors, the last
 * back press and non-payment dialog results all end the activity through
 * notifyAboutClosingAndFinish.
 */
package ru.albenix.amru.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import clearnet.android.hold
import clearnet.error.ClearNetworkException
import ru.am.kutils.DialogResultListener
import ru.am.kutils.getAndroidId
import ru.am.kutils.intentOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.set
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.PublishFlowService
import ru.albenix.amru.ui.dialog.PaidPublishFragment
import ru.albenix.amru.ui.fragments.AdvertStateFragment
import ru.albenix.amru.ui.fragments.CarPriceCertificateFragment
import ru.albenix.amru.ui.fragments.vas.VasServicesFragment
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.AnalyticsListings

/**
 * Эта активити содержит логику управления потоком размещения, редактирования и
 * оплаты доп услуг
 */
class VasFlowActivity : NavigationActivity(), DialogResultListener {

    private val logger = Registry.registry().provideDebugLog("VasFlowActivity")
    private lateinit var progressView: View
    private lateinit var flow: String
    private lateinit var publishFlow: PublishFlowService
    /**
     * Built when the activity is constructed from Registry objects, then shared with both the
     * analytics provider below and publishFlow.
     */
    private val advertAnalyticsTracker = AdvertAnalyticsTracker(
        Registry.registry().konevAnalytics, Registry.registry().analyticsLog,
        Registry.registry().analyticsExecutor, Registry.registry().analyticsTracker
    )
    private val analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every launcher sets this extra through makeIntent; starting the activity without it
        // throws at the !!.
        flow = intent.getStringExtra(EXTRA_FLOW)!!
        setContentView(R.layout.activity_vas_flow)
        progressView = findViewById(R.id.progress)
        val androidId = applicationContext.getAndroidId()
        val eventsListener = Registry.registry().eventsListener
        val listings = AnalyticsListings
        publishFlow = PublishFlowService(
            serverApi, androidId,
            advertAnalyticsTracker, analytics, eventsListener, listings
        )
        // States arrive on uiScheduler because handleViewState changes views; an error passed to
        // the second lambda shows a toast and closes the activity.
        val disposable = publishFlow.subject
            .observeOn(uiScheduler)
            .subscribe({ state -> handleViewState(state) }
            ) { e -> handleError(e, R.string.publish_advert_failure) }
        disposable.hold(callbackHolder)
        // The flow starts only after the subscription exists, so states produced by the start call
        // reach handleViewState.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A missing id fails at the !! for every flow, including creation, which also sends the
        // whole advert.
        val advertId = intent.getStringExtra(EXTRA_ADVERT_ID)!!
        val isYoulaId = intent.getBooleanExtra(EXTRA_IS_YOULA_ID, false)
        // A flow string that matches none of the four constants starts nothing, so no state ever
        // arrives.
        when (flow) {
            FLOW_VAS_SERVICES -> publishFlow.openVasServices(advertId, isYoulaId)
            FLOW_ADVERT_CREATION -> {
                // Only openAdvertCreation puts EXTRA_ADVERT, so this cast depends on the flow
                // check above.
                val advertToCreate = intent.getSerializableExtra(EXTRA_ADVERT) as Advert
                publishFlow.startAdvertCreation(advertToCreate)
            }
            FLOW_ADVERT_REPUBLICATION -> publishFlow.startAdvertRepublication(advertId)
            FLOW_ADVERT_EDITING -> publishFlow.startAdvertEditing(advertId)
        }
    }

    private fun handleViewState(state: PublishFlowService.ViewState) {
        logger.log("topScreen=" + state.topScreen + ", flow=" + state.flow)
        // A state that does not ask for a new top screen only updates the progress indicator at
        // the end.
        if (state.needAddTopScreen) {
            progressView.setVisible(false)
            when (state.topScreen) {
                // Every screen that adds a fragment requires state.advert to be non-null;
                // PAID_PUBLISH also requires state.service.
                PublishFlowService.ScreenState.ADVERT_CREATED -> dispatcher.addFragment(
                    AdvertStateFragment.newInstanceAsAdvertCreated(
                        state.advert!!
                    )
                )
                PublishFlowService.ScreenState.VAS_PAYED -> dispatcher.addFragment(
                    AdvertStateFragment.newInstanceAsVasPayed(
                        state.advert!!
                    )
                )
                PublishFlowService.ScreenState.EDIT_COMPLETED -> dispatcher.addFragment(
                    AdvertStateFragment.newInstanceAsAdvertEdited(
                        state.advert!!
                    )
                )
                // PUBLISH_COMPLETED reuses the advert-created screen, so both states show the same
                // fragment.
                PublishFlowService.ScreenState.PUBLISH_COMPLETED -> dispatcher.addFragment(
                    AdvertStateFragment.newInstanceAsAdvertCreated(
                        state.advert!!
                    )
                )
                PublishFlowService.ScreenState.CAR_PRICE -> dispatcher.addFragment(
                    CarPriceCertificateFragment.newInstance(
                        state.advert!!
                    )
                )
                PublishFlowService.ScreenState.PAID_PUBLISH -> dispatcher.addFragment(
                    PaidPublishFragment.newInstance(
                        state.service!!,
                        state.advert!!
                    ))
                PublishFlowService.ScreenState.VAS_SERVICES_AS_ADD_SERVICES -> dispatcher.addFragment(
                    VasServicesFragment.newInstanceAsAddServices(state.advert!!, state.flow.entryPoint))
                PublishFlowService.ScreenState.VAS_SERVICES -> dispatcher.addFragment(
                    VasServicesFragment.newInstance(state.advert!!, state.flow.entryPoint))
                PublishFlowService.ScreenState.CLOSE -> notifyAboutClosingAndFinish()
                PublishFlowService.ScreenState.NONE -> Unit
            }
        }
        // Runs after the when block, so the indicator's final visibility always follows
        // state.inProgress.
        progressView.setVisible(state.inProgress)
    }

    private fun handleError(error: Throwable, defMessageId: Int) {
        progressView.setVisible(false)
        // A FlowProcessingException always shows publish_advert_failure whatever defMessageId is;
        // network errors go to ExtendedRequestCallback with a toast of defMessageId as the
        // fallback action.
        when (error) {
            is FlowProcessingException -> showToast(R.string.publish_advert_failure)
            is ClearNetworkException -> ExtendedRequestCallback.handleRequestFailure(
                error,
                Action { showToast(defMessageId) })
            else -> showToast(defMessageId)
        }
        error.printStackTrace()
        notifyAboutClosingAndFinish()
    }

    /**
     * super pops a fragment first; the activity closes through notifyAboutClosingAndFinish only
     * when that leaves the back stack empty.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            notifyAboutClosingAndFinish()
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code is ignored. With 257, request 256 passes a successful payment back
        // to the flow service, and any other request closes the activity.
        if (resultCode == 257) {
            when (requestCode) {
                256 -> publishFlow.handleSuccessPaymentResult()
                else -> notifyAboutClosingAndFinish()
            }
        }
    }

    private class FlowProcessingException(message: String? = null) : Exception(message)

    companion object {
        const val EXTRA_ADVERT_ID = "advertId"
        const val EXTRA_IS_YOULA_ID = "isYoulaId"
        const val EXTRA_FLOW = "flow"
        const val EXTRA_ADVERT = "advert"
        private const val FLOW_VAS_SERVICES = "vas_services"
        private const val FLOW_ADVERT_CREATION = "advert_creation"
        private const val FLOW_ADVERT_EDITING = "advert_editing"
        private const val FLOW_ADVERT_REPUBLICATION = "advert_republication"

        @JvmOverloads
        @JvmStatic
        fun openVasServices(context: Context, advertId: String, isYoulaId: Boolean = true) {
            context.startActivity(
                makeIntent(
                    context, advertId,
                    FLOW_VAS_SERVICES, isYoulaId
                )
            )
        }

        @JvmStatic
        fun openAdvertRepublication(context: Context, advertId: String) {
            context.startActivity(
                makeIntent(
                    context, advertId,
                    FLOW_ADVERT_REPUBLICATION
                )
            )
        }

        /**
         * Editing always passes isYoulaId as false.
         */
        @JvmStatic
        fun openPublishDialogFromEdit(context: Context, advertId: String) {
            context.startActivity(
                makeIntent(
                    context, advertId, FLOW_ADVERT_EDITING,
                    false
                )
            )
        }

        @JvmStatic
        fun openAdvertCreation(context: Context, advert: Advert) {
            // The advert's id goes in as the advert id extra, and the advert itself is added under
            // EXTRA_ADVERT.
            val intent = makeIntent(context, advert.id, FLOW_ADVERT_CREATION, false)
            intent[EXTRA_ADVERT] = advert
            context.startActivity(intent)
        }

        /**
         * The keys below are literals that equal the EXTRA_ constant values read in onCreate and
         * handleIntent; if a constant changes, its literal here must change with it. Republication
         * relies on the default isYoulaId of true.
         */
        private fun makeIntent(
            context: Context,
            advertId: String,
            flow: String,
            isYoulaId: Boolean = true
        ): Intent {
            return context.intentOf(
                VasFlowActivity::class.java,
                "advertId" bundleTo advertId,
                "flow" bundleTo flow,
                "isYoulaId" bundleTo isYoulaId
            )
        }
    }
}
