/*
 * Hosts the face verification flow and links its view model to its router. On creation it first
 * asks the router whether a flow fragment survived recreation; if one did, it finishes at once
 * with CANCEL. Otherwise it gets the view model and connects its streams. Route events go to the
 * router, service events from both the base activity and the view model go to handleServiceEvent,
 * and view states drive the full-screen loader. It then reads the launch data from the intent and
 * sends Init on a fresh start, or Restore on recreation.
 */
package com.selmetec.youla.faceverification

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsCategory
import com.selmetec.youla.bottom_sheets.support.presentation.createSupportBottomSheetDialogFragment
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.faceverification.event.FaceVerificationRouteEvent
import com.selmetec.youla.faceverification.event.FaceVerificationServiceEvent
import com.selmetec.youla.faceverification.event.FaceVerificationUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.utils.view_model.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FaceVerificationActivity : BaseActivity(R.layout.activity_face_verification), HasAndroidInjector,
    TranslucentActivity {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FaceVerificationViewModel>

    @Inject
    lateinit var router: FaceVerificationRouter

    private lateinit var viewModel: FaceVerificationViewModel

    /**
     * The support sheet shown last, kept so onDestroy can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mustBeClosed is read, because this call is what sets the flag.
        router.onCreate()

        // Returning here leaves viewModel uninitialised and subscribes to nothing, so the Close
        // event is the only work done.
        if (router.mustBeClosed) {
            router.postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.CANCEL))
            return
        }

        viewModel = ViewModelRequest(viewModelFactory, FaceVerificationViewModel::class.java)
            .of(this)

        disposables += serviceEvents.subscribe(::handleServiceEvent)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents().subscribe(object : (RouteEvent) -> Unit {
            override fun invoke(event: RouteEvent) {
                router.postEvent(event)
            }
        })
        disposables += viewModel.viewStates.subscribe(object : (FaceVerificationViewState) -> Unit {
            override fun invoke(state: FaceVerificationViewState) {
                showFullScreenLoading(state.loading)
            }
        })

        // The extra key is the simple class name, matching createFaceVerificationIntent. On API 33
        // and above the typed overload is used.
        val isFirstCreate = savedInstanceState == null
        val initData: FaceVerificationInitData? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(FaceVerificationInitData::class.simpleName, FaceVerificationInitData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FaceVerificationInitData>(FaceVerificationInitData::class.simpleName)
        }

        // Restore also tells the view model whether the state fragment is already on screen.
        if (isFirstCreate) {
            viewModel.accept(FaceVerificationUiEvent.Init(initData))
        } else {
            viewModel.accept(FaceVerificationUiEvent.Restore(initData, router.isStateOpened()))
        }

    }

    override fun onDestroy() {
        // Allowing state loss lets the sheet be dismissed even after state has been saved.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        super.onDestroy()
    }


    /**
     * Service event types not listed below are ignored, since the when has no else branch.
     */
    internal fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is FaceVerificationServiceEvent.FlowSuccess -> {
                router.postEvent(FaceVerificationRouteEvent.CloseFaceSdk())
                // The flag means cancelled: false after success, true after cancel.
                viewModel.accept(FaceVerificationUiEvent.FaceFlowClosed(false))
            }
            is FaceVerificationServiceEvent.FlowCancel -> {
                router.postEvent(FaceVerificationRouteEvent.CloseFaceSdk())
                viewModel.accept(FaceVerificationUiEvent.FaceFlowClosed(true))
            }
            is FaceVerificationServiceEvent.ShowCallSupport -> {
                showCallSupport()
            }
            is Error -> {
                displayError(event.throwable)
            }
        }
    }

    private fun showCallSupport() {
        // The factory may return null. In that case nothing is shown and dialogFragment becomes
        // null.
        val fragment = createSupportBottomSheetDialogFragment(
            category = SupportAnalyticsCategory.MY_PROFILE,
            source = null,
        )
        dialogFragment = fragment
        fragment?.show(supportFragmentManager, null)
    }
}
