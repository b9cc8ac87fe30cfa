/*
 * Turns route events into fragment transactions on the activity's content container, or into
 * finish-with-result calls, and passes web and generic actions to the app router. Fragments are
 * tagged so the activity can find them after recreation. The flow tag drives mustBeClosed and the
 * state tag drives isStateOpened. Every transaction commits immediately, allowing state loss, so a
 * tag lookup made right after postEvent already sees the change.
 */
package com.selmetec.youla.faceverification

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.webview.action.WebViewAction
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.resources.R
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import com.selmetec.youla.faceverification.event.FaceVerificationRouteEvent
import com.selmetec.youla.faceverification.fragment.createFaceVerificationStateFragment
import com.selmetec.youla.faceverification.fragment.createPoliticsFragment
import com.selmetec.youla.faceverification.fragment.createSumSubFlowFragment
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter
import javax.inject.Inject

@ActivityScope
class FaceVerificationRouter @Inject constructor(
    private val appRouter: AppRouter,
    private val activity: FaceVerificationActivity,
) {

    /**
     * Stays true until onCreate runs, which is why the activity calls onCreate before reading it.
     */
    var mustBeClosed = true
        private set

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    fun isStateOpened() = fragmentManager.findFragmentByTag(F_TAG_STATE) != null

    fun onCreate() {
        // Finding the flow fragment at creation means the activity was rebuilt while the flow was
        // attached.
        mustBeClosed = fragmentManager.findFragmentByTag(F_TAG_SUM_SUB_FLOW) != null
    }

    fun postEvent(event: RouteEvent) {
        when (event) {
            is FaceVerificationRouteEvent.OpenFaceSdk -> addSumSubFlowFragment(event.prevSource)

            is FaceVerificationRouteEvent.CloseFaceSdk -> removeSumSubFlowFragment()

            is FaceVerificationRouteEvent.Politics -> showPolitics()

            is FaceVerificationRouteEvent.State -> showFaceVerificationState(event.state)

            is FaceVerificationRouteEvent.Close -> {
                // RESULT_OK is sent even for CANCEL, because the outcome travels in the extra.
                // Casting to Parcelable selects that putExtra overload over the Serializable one
                // an enum also matches, so getResultFromIntent can read it back as a parcelable.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(FaceVerificationResult::class.simpleName, event.result as Parcelable)
                )
                activity.finish()
                activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
            }
            is BaseRouteEvent.Back -> {
                // No result is set here, so the caller gets CANCEL from getResultFromIntent.
                activity.finish()
                activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
            }
            is BaseRouteEvent.WebView -> {
                // The source is always the privacy policy screen, whatever screen raised the
                // event.
                val action = WebViewAction(
                    url = event.url,
                    source = com.selmetec.youla.analitycs.api.model.Source(
                        com.selmetec.youla.analitycs.api.model.Source.Screen.FACE_VERIFICATION_PRIVACY_POLICY
                    ),
                )

                appRouter.handleAction(action)
            }
            is BaseRouteEvent.RouteAction -> appRouter.handleAction(event.action)
        }
    }

    private fun addSumSubFlowFragment(prevSource: Source) {
        val fragment = createSumSubFlowFragment(prevSource)

        // add rather than replace, so the flow overlays the current fragment and removing it
        // reveals that fragment again.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, F_TAG_SUM_SUB_FLOW)
            .commitNowAllowingStateLoss()
    }

    private fun removeSumSubFlowFragment() {
        // Does nothing if the flow fragment is not present.
        fragmentManager.findFragmentByTag(F_TAG_SUM_SUB_FLOW)?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }

    private fun showPolitics() {
        val fragment = createPoliticsFragment()

        // replace removes every fragment in the container, including the flow fragment if it is
        // still attached.
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, F_TAG_POLITICS)
            .commitNowAllowingStateLoss()
    }

    private fun showFaceVerificationState(state: FaceVerificationState) {
        val fragment = createFaceVerificationStateFragment(state)

        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, F_TAG_STATE)
            .commitNowAllowingStateLoss()
    }

    /**
     * Tags that findFragmentByTag relies on. They must stay distinct.
     */
    private companion object {
        const val F_TAG_SUM_SUB_FLOW = "F_TAG_SUM_SUB_FLOW"
        const val F_TAG_POLITICS = "F_TAG_POLITICS"
        const val F_TAG_STATE = "F_TAG_STATE"
    }
}
