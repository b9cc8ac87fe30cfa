/*
 * Shows the profile screen for a user who is not logged in: a header with a login button, an info
 * block, a version label, and rows for help, terms, rules, recommendation info, notification
 * settings and theme settings. onViewCreated looks up the views. onActivityCreated then starts a
 * trace, logs the screen view, creates MyProfileVm from a restored bundle and wires the clicks.
 * Each emission of the view model's data stream stops the trace and rebinds the header, info block
 * and version. Info block events and row clicks go to the view model, which also writes its own
 * state into the saved bundle.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.appactions.NotificationSettingsAction
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ViewUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.data.model.ResponseWithButton
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.own_profile.domain.AuthAnalytics
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.utils.YGetBundleDelegate
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.theme_settings.presentation.createThemeSettingsActivityIntent
import javax.inject.Inject

class AnonUserProfileFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var appRouter: AppRouter
    @Inject
    lateinit var authAnalytics: AuthAnalytics
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MyProfileVm>
    @Inject
    lateinit var tracker: MyProfileTracker

    private lateinit var infoBlockViewHolder: InfoBlockViewHolder
    private lateinit var vm: MyProfileVm

    private lateinit var anonToolbar: Toolbar
    private lateinit var headerButton: Button
    private lateinit var headerTitleTextView: TextView
    private lateinit var headerDescriptionTextView: TextView
    private lateinit var helpView: View
    private lateinit var licenseView: View
    private lateinit var privacyView: View
    private lateinit var notificationsView: View
    private lateinit var versionTextView: TextView
    private lateinit var themeSettingsView: View
    private lateinit var aboutRecommendationTechView: View

    /**
     * Makes sure only the first show event of this fragment instance reaches the view model. It is
     * not saved, so a recreated fragment starts at false again.
     */
    private var infoBlockShown = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Started before initViewModel subscribes, so the stopTrace in that subscription comes
        // after it.
        tracker.startTrace(true)
        // A null saved state means a first open, so the view event is logged once and not again
        // after recreation.
        trackScreen(savedInstanceState == null)
        // This runs after onViewCreated, so the views already exist. The bundle resolved by
        // YGetBundleDelegate for this activity and saved state is passed to vm.init.
        initViewModel(YGetBundleDelegate(requireActivity()).getBundle(savedInstanceState))
        // The click lambdas read vm, which initViewModel has just assigned.
        setupClicks()
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_anon_user_profile, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into the outgoing bundle before the base class saves, so
        // a later onActivityCreated can hand it back through vm.init.
        vm.save(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar takes only the top inset and the root view below takes only the bottom one,
        // so each edge is padded once.
        anonToolbar = view.findViewById<Toolbar>(R.id.anon_toolbar).apply {
            applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        headerButton = view.findViewById(R.id.header_btn)
        headerDescriptionTextView = view.findViewById(R.id.header_description_tv)
        headerTitleTextView = view.findViewById(R.id.header_title_tv)
        helpView = view.findViewById(R.id.help_irv)
        licenseView = view.findViewById(R.id.license_irv)
        notificationsView = view.findViewById(R.id.notifications_irv)
        themeSettingsView = view.findViewById(R.id.themeSettings_irv)
        privacyView = view.findViewById(R.id.privacy_irv)
        aboutRecommendationTechView = view.findViewById(R.id.about_recommendation_tech_irv)
        versionTextView = view.findViewById(R.id.version_tv)

        // The holder reports shows, clicks, closes and ad choice clicks through the listener built
        // by infoBlockListener.
        infoBlockViewHolder = InfoBlockViewHolder(
            view.findViewById(R.id.info_block_wrapper),
            imageLoader,
            infoBlockListener()
        )
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
    }

    private fun initViewModel(dataFromSavedState: Bundle?) {
        // The view model is requested for this fragment through the injected factory. It is then
        // initialised with the restored bundle, which may be null.
        vm = ViewModelRequest<MyProfileVm>(
            viewModelFactory,
            MyProfileVm::class.java
        ).of(this)
        vm.init(dataFromSavedState)

        // The subscription goes to BaseFragment's addDisposable. Null screen data is skipped,
        // which leaves whatever was bound before on screen.
        addDisposable(
            vm.getData()
                .doOnEach {
                    // stop trace on every notification, errors included
                    tracker.stopTrace()
                }
                .subscribe { screenData ->
                    screenData?.let { bindScreenData(it) }
                }
        )
    }

    private fun openNotificationSettings() {
        // Notification settings go through the app router as an action, while theme settings below
        // start an activity directly.
        appRouter.handleAction(NotificationSettingsAction())
    }

    private fun openThemeSettings() {
        startActivity(createThemeSettingsActivityIntent(requireContext()))
    }

    private fun trackScreen(isInitialOpening: Boolean) {
        if (isInitialOpening) {
            authAnalytics.usrViewMine()
        }
    }

    private fun bindHeader(header: ResponseWithButton) {
        headerTitleTextView.text = header.title
        // The message is parsed as legacy-mode HTML, and a null message clears the text.
        // Visibility comes from ViewUtils.getVisibility with false when the message is null or
        // empty. For example, a message of "" sets an empty text and passes false.
        headerDescriptionTextView.text = header.message?.let(::fromHtml)
        headerDescriptionTextView.visibility = ViewUtils.getVisibility(!header.message.isNullOrEmpty())
        headerButton.text = header.button.title
        // The listener is replaced on every bind, so repeated emissions leave a single login
        // handler. Login is given the hosting activity.
        headerButton.setOnClickListener {
            vm.login(requireActivity())
        }
    }

    private fun bindScreenData(screenData: MyProfileScreenData) {
        bindHeader(screenData.header)
        infoBlockViewHolder.bind(screenData.infoblock)
        // The version label is refreshed from the same emission as the header and the info block.
        versionTextView.updateText(screenData.version)
    }

    private fun fromHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    private fun infoBlockListener() = object : InfoBlockListener {
        override fun onViewClick(infoBlock: InfoBlockEntity) {
            vm.accept(MyUserProfileUiEvent.InfoBlock.Click(infoBlock))
        }

        override fun onClose(infoBlock: InfoBlockEntity) {
            vm.accept(MyUserProfileUiEvent.InfoBlock.Close(infoBlock))
        }

        override fun onShow(infoBlock: InfoBlockEntity) {
            // Later shows, for example when the same block is bound again, are dropped for the
            // life of this fragment instance.
            if (!infoBlockShown) {
                infoBlockShown = true
                vm.accept(MyUserProfileUiEvent.InfoBlock.Shown(infoBlock))
            }
        }

        override fun onAdChoiceClick(infoBlock: InfoBlockEntity) {
            vm.accept(MyUserProfileUiEvent.InfoBlock.AdChoiceClick(infoBlock))
        }
    }

    private fun setupToolbar() {
        // Back navigation goes to the activity. If the fragment is detached, activity is null and
        // the tap does nothing.
        anonToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupClicks() {
        // Help opens support without an activity, while terms, rules and recommendation info are
        // passed the current activity.
        helpView.setOnClickListener { vm.openSupport() }
        licenseView.setOnClickListener { vm.openTerms(requireActivity()) }
        privacyView.setOnClickListener { vm.openRules(requireActivity()) }
        aboutRecommendationTechView.setOnClickListener { vm.openAboutRecommendationTech(requireActivity()) }
        notificationsView.setOnClickListener { openNotificationSettings() }
        themeSettingsView.setOnClickListener { openThemeSettings() }
    }

    companion object {
        /**
         * Builds the fragment with the screen data and the action stored as Parcelables in its
         * arguments, under the keys y_extra_key_screen_date and yaction.
         */
        @JvmStatic
        fun getInstance(
            screenData: MyProfileScreenData,
            action: YAction
        ): AnonUserProfileFragment {
            val fragment = AnonUserProfileFragment()
            val data = Bundle()
            data.putParcelable("y_extra_key_screen_date", screenData)
            data.putParcelable("yaction", action)
            fragment.arguments = data
            return fragment
        }
    }
}
