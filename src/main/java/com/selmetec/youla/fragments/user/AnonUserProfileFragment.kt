/*
 * Shows the profile screen for a user who is not signed in, with a header and login button, an
 * optional info block, links to help, terms, rules, promo code and notification settings, and the
 * app version. The fragment gets a MyProfileVm for its host activity, initialises it from a
 * bundle, and redraws its views each time vm.data emits. Performance tracing starts before the
 * view model is set up and is stopped on every event of that stream.
 */
package com.selmetec.youla.fragments.user

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.YGetBundleDelegate
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.base.image_loader.api.loadImageView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.ResponseWithButton
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.performance.MyProfileTracker
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ViewUtils
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.vm.MyProfileScreenData
import com.selmetec.youla.vm.MyProfileVm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_anon_user_profile.*

class AnonUserProfileFragment : YFragment(), Injectable {

	@Inject
	lateinit var tracker: MyProfileTracker
	@Inject
	lateinit var viewModelFactory: ViewModelFactory<MyProfileVm>

	// Assigned only in initVm, so onSaveInstanceState and every click listener assume
	// onActivityCreated has already run.
	private lateinit var vm: MyProfileVm

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_anon_user_profile, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The trace starts before initVm subscribes, so the first emitted screen data can stop it.
		tracker.startTrace(true)
		// Analytics fire only on a fresh creation, so a restore from saved state is not counted as
		// a new view.
		sendShowAnalyticsIfNeeded(savedInstanceState == null)
		initVm(YGetBundleDelegate(requireActivity()).getBundle(savedInstanceState))
		initClicks()
		iniViews()
	}

	private fun sendShowAnalyticsIfNeeded(sendAnalytics: Boolean) {
		if (sendAnalytics) {
			AnalyticsManager.Auth.usrViewMine()
		}
	}

	private fun initVm(bundle: Bundle?) {
		// The view model is requested for the host activity rather than this fragment, and a
		// missing activity throws NullPointerException.
		vm = ViewModelRequest(viewModelFactory, MyProfileVm::class.java)
			.of(activity ?: throw NullPointerException())
		vm.init(bundle)
		addDisposable(vm.data
			.doOnEach { tracker.stopTrace() }
			.subscribe { updateUI(it) })
	}

	private fun initClicks() {
		help_irv.setOnClickListener { vm.openSupport() }
		license_irv.setOnClickListener { vm.openTerms(yActivity) }
		privacy_irv.setOnClickListener { vm.openRules(yActivity) }
		promocode_irv.setOnClickListener { vm.openPromocode(yActivity) }
		notifications_irv.setOnClickListener { openNotifications() }
	}

	private fun openNotifications() {
		// The dialog stays up until the settings intent arrives and runs with the current context;
		// failures go to displayLoadingError instead.
		showFullScreenDialog()
		addDisposable(vm.getNotificationSettingsIntent()
			.compose(SchedulersTransformer.single2())
			.subscribe({
				it.execute(context)
				hideFullScreenDialog()
			}, { displayLoadingError(it) }))
	}

	private fun iniViews() {
		anon_toolbar.tint()
		anon_toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
	}

	private fun updateUI(screenData: MyProfileScreenData) {
		updateHeader(screenData.header)
		updateInfoblock(screenData.infoblock)
		version_tv.text = screenData.version
	}

	private fun updateHeader(header: ResponseWithButton) {
		header_title_tv.text = header.title
		// A null message clears the text instead of being passed to fromHtml.
		header_description_tv.text = if (header.message != null) fromHtml(header.message) else null
		// The description is hidden for both null and empty messages, so an empty message produces
		// no blank row.
		header_description_tv.visibility = ViewUtils.getVisibility(!header.message.isNullOrEmpty())
		header_btn.text = header.button.title
		header_btn.setOnClickListener { vm.login(yActivity) }
	}

	private fun updateInfoblock(infoblock: InfoBlockEntity?) {
		if (infoblock != null) {
			name_tv.text = infoblock.title
			description_tv.text = infoblock.text
			close_iv.setOnClickListener { vm.closeInfoblock(infoblock) }
			action_btn.text = infoblock.buttonText
			// The action button passes true and a tap on the whole wrapper passes false, letting
			// the view model tell the two apart.
			action_btn.setOnClickListener { vm.openLink(yActivity, true, infoblock) }
			// Without a URL nothing is loaded, so picture_iv keeps whatever it showed before.
			if (!infoblock.imageUrl.isNullOrEmpty()) {
				vm.imageLoader.loadImageView(infoblock.imageUrl!!, picture_iv)
			}
			info_block_wrapper.setOnClickListener { vm.openLink(yActivity, false, infoblock) }
			info_block_wrapper.visibility = View.VISIBLE
		} else {
			info_block_wrapper.visibility = View.GONE
		}
	}

	@Suppress("DEPRECATION")
	private fun fromHtml(text: String): Spanned {
		// API 24 and later take an explicit mode flag; older versions use the single-argument
		// call, whose deprecation warning is suppressed above.
		return if (Build.VERSION.SDK_INT >= 24) {
			Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
		} else {
			Html.fromHtml(text)
		}
	}

	companion object {

		/**
		 * The screen data and action are packed as Parcelables into the fragment arguments before
		 * the fragment is attached.
		 */
		fun getInstance(screenData: MyProfileScreenData, action: YAction): AnonUserProfileFragment {
			val fragment = AnonUserProfileFragment()
			val bundle = Bundle()
			bundle.putParcelable(YIntent.ExtraKeys.SCREEN_DATA, screenData)
			bundle.putParcelable("yaction", action)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// View model state is written into outState before the base class saves its own.
		vm.save(outState)
		super.onSaveInstanceState(outState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
