/*
 * Shows the progress of a credit request and polls the server for its status on a one-second tick,
 * until the server reports a final status or a countdown runs out. A single Runnable drives the
 * tick. On each run it reads the shared Result counter, asks the server for the status on every
 * tenth second and otherwise reschedules itself, then decrements the counter and rebinds. Replies
 * go to onStatusReceived, which stops or restarts polling and calls updateStatus. updateStatus
 * records the old and new status, fires analytics events and refreshes the binding.
 */
package ru.albenix.amru.ui.fragments.cetelem

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.google.android.material.snackbar.Snackbar

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCreditProcessingBinding
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.response.CreditProcessingResponse
import ru.albenix.amru.service.Log
import ru.albenix.amru.ui.fragments.BaseAuthNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Dates
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

/**
 * Shows the processing status of a credit request and polls the server for updates.
 */
class CreditProcessingFragment : BaseAuthNavigationFragment<FragmentCreditProcessingBinding>() {

	/**
	 * Shared by the runnable, the server callbacks and the binding; it holds the countdown and
	 * both the current and the previous status.
	 */
	private val result by lazy { Result() }
	private var binder: FragmentCreditProcessingBinding? = null
	private val logger: Log = Registry.registry().provideDebugLog("CreditProcessingFragment")

	/**
	 * These must be set through newInstance before onCreate, which reads advertId and youlaId, and
	 * before polling, which sends advertToken.
	 */
	private var advertToken by lateinitInstanceState<String>()
	private var advertId by lateinitInstanceState<String>()
	private var youlaId by instanceState<String>()

	// ---------- lifecycle ----------

	private val advertAnalyticsTracker = with(Registry.registry()) {
		AdvertAnalyticsTracker(
			konevAnalytics, analyticsLog, analyticsExecutor, analyticsTracker
		)
	}

	override val analytics: Analytics = Registry.registry()
		.provideAnalytics(advertAnalyticsTracker)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		advertAnalyticsTracker.registeredAdvertIdentifiable = advertIdentifiable(advertId, youlaId)
	}

	override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
		layoutId = R.layout.fragment_credit_processing

		return navigation(lf)
			.toolbarNavigationIcon(1)
			.toolbarTitleRes(R.string.credits_processing_status)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// btn_ok leaves at once, while btn_try_again restarts the wait with a fresh countdown.
		binder?.clickListener = View.OnClickListener { v ->
			when (v.id) {
				R.id.btn_ok -> {
					// Leave from fragment immediately
					back()
				}
				R.id.btn_try_again -> {
					requestStatus()
				}
			}
		}

		// Polling begins as soon as the view exists.
		requestStatus()
	}

	private fun onError() {
		stopPooling()
		updateStatus(ProcessingStatus.ERROR)
	}

	private fun requestStatus() {
		// The order matters: the status becomes IS_WAIT first, then stopPooling resets the counter
		// to the full processing time before the next tick is scheduled.
		updateStatus(ProcessingStatus.IS_WAIT)

		stopPooling()
		startPooling()
	}

	// ---------- pooling ----------

	private var poolingHandler: Runnable? = object : Runnable {
		override fun run() {
			when {
				// With the counter at zero or below, stopPooling resets it. One pop here plus the
				// two in popBackStackToAdvertDetailFragment removes three back-stack entries, and
				// the return skips the decrement.
				result.isTimeElapsed -> {
					// leave
					stopPooling()
					activity!!.supportFragmentManager.popBackStack()
					popBackStackToAdvertDetailFragment()
					return
				}

				// On every tenth second (for example at 30 and then at 20) the status is
				// requested. This branch does not reschedule itself, so the next tick depends on
				// onStatusReceived calling startPooling, and an error ends polling.
				result.needRequestStatus -> {
					serverApi.getCreditStatus(advertToken, ExtendedRequestCallback.callback(
						{
							onStatusReceived(it)
						},
						{ error ->
							error.printStackTrace()
							onError()
						}
					))
				}

				else -> {
					// On the other seconds (for example 29 down to 21) the runnable only schedules
					// the next tick.
					startPooling()
				}
			}

			// 1 second is consumed
			result.timeCounterSec--

			update()
		}
	}

	private fun startPooling() {
		logger.log("start pooling.")

		if (result.isPoolingStarted) {
			return
		}

		// When poolingHandler is null, as it is after onDestroyView, no tick is scheduled.
		poolingHandler?.let { delayOnUi(1 * 1000L, it) }
	}

	private fun stopPooling() {
		logger.log("stop pooling.")

		// Resets the countdown to the full configured time, so each restart begins a new timeout
		// window.
		result.timeCounterSec = getProcessingTimeSec()
		result.isPoolingStarted = false
	}

	private fun onStatusReceived(response: CreditProcessingResponse) {
		logger.log("status=${response.status}")

		val newStatus = Status.getProcessingStatus(response.status, response.cancelReason)

		// A final status ends polling; any other status keeps the one-second tick going.
		if (newStatus.isFinal) {
			stopPooling()
		} else {
			startPooling()
		}
		updateStatus(newStatus)

		// oldStatus is the status held before this reply. For example, IS_WAIT followed by
		// APPROVED counts as a change and triggers token authorization.
		if (result.statusChanged) {
			authorizeWithToken(advertToken)
		}
	}

	private fun update() {
		binder?.result = result
		binder?.executePendingBindings()
	}

	override fun onDestroyView() {
		binder = null

		// Clearing the runnable keeps startPooling from scheduling more ticks once the view is
		// gone.
		poolingHandler = null
		stopPooling()

		super.onDestroyView()
	}

	override fun onAllTasksFinished() {
	}

	override fun onAuthRequestCompletedSuccessfully() {
	}

	private fun updateStatus(newStatus: ProcessingStatus) {
		val oldIsWaiting = result.isWaiting
		result.oldStatus = result.status
		result.status = newStatus

		// The loading event fires only when the status enters IS_WAIT, for example from null or
		// ERROR. The approved, declined and error events fire on every call that carries that
		// status.
		if (result.isWaiting && !oldIsWaiting) {
			analytics.satelem.loading()
		} else if (result.isApproved) {
			analytics.satelem.good()
		} else if (result.isDeclined) {
			analytics.satelem.bad()
		} else if (result.isError) {
			analytics.satelem.error()
		}

		update()
	}

	// ---------- result ----------

	// This field will be used from Runnable and will be updated only from UI-Thread
	class Result {
		var isPoolingStarted = false
		var timeCounterSec = getProcessingTimeSec()
		var oldStatus: ProcessingStatus? = null
		var status: ProcessingStatus? = null

		/**
		 * Converts seconds to milliseconds for Dates.getMinutes.
		 */
		val remainingTime: String
			get() = Dates.getMinutes(timeCounterSec * 1000L)

		val isWaiting: Boolean
			get() = status === ProcessingStatus.IS_WAIT

		val isApproved: Boolean
			get() = status === ProcessingStatus.APPROVED

		val isDeclined: Boolean
			get() = status === ProcessingStatus.DECLINED

		val isError: Boolean
			get() = status === ProcessingStatus.ERROR

		val isTimeElapsed: Boolean
			get() = timeCounterSec <= 0

		/**
		 * Status must be updated only every 10 seconds
		 */
		val needRequestStatus: Boolean
			get() = timeCounterSec % 10 == 0

		/**
		 * False on the first update, because there is no previous status yet.
		 */
		val statusChanged: Boolean
			get() = oldStatus != null && oldStatus != status
	}

	// ---------- permissions ----------

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		if (requestCode == 1 && isPermissionDenied(grantResults)) {
			showPermissionDeniedSnackBar()
		}
	}


	/**
	 * Only the first grant result is checked, and an empty array counts as not denied.
	 */
	private fun isPermissionDenied(grantResults: IntArray) = grantResults.isNotEmpty()
		&& grantResults[0] != PackageManager.PERMISSION_GRANTED

	private fun showPermissionDeniedSnackBar() {
		val snackBar = Snackbar.make(
			activity!!.findViewById(android.R.id.content),
			R.string.call_permission,
			Snackbar.LENGTH_LONG
		)
		snackBar.setAction(R.string.snackbar_action_settings) {
			// Opens this app's system settings page, where the user can grant the permission.
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
			intent.data = Uri.fromParts("package", context!!.packageName, null)

			startActivityForResult(
				intent,
				201
			)
		}
		snackBar.show()
	}

	// ---------- support ----------

	override fun onBackPressed(): Boolean {
		// Pops two back-stack entries and returns true to mark the back press as handled.
		popBackStackToAdvertDetailFragment()

		return true
	}

	private fun popBackStackToAdvertDetailFragment() {
		activity!!.supportFragmentManager.run {
			popBackStack()
			popBackStack()
		}
	}

	companion object {

		/**
		 * Read from a resource integer through the registry context, so Result can call it without
		 * a fragment.
		 */
		fun getProcessingTimeSec() = Registry.registry().context.resources
			.getInteger(R.integer.cetelem_processing_time_sec)

		@JvmStatic
		fun newInstance(
			advertId: String,
			youlaId: String?,
			advertToken: String
		) =
			CreditProcessingFragment()
				.also {
					// youlaId may be null; the other two use lateinit state and must be given
					// here.
					it.advertId = advertId
					it.youlaId = youlaId
					it.advertToken = advertToken
				}
	}

}
