/*
 * Runs the profile confirmation screen, which shows a ViewPager2 of pages with a circle indicator
 * and a single next button. User input becomes view model UI events, and the view model's route
 * events go to the router. Its view states replace the adapter's pages and set the current page.
 * VK binding service events are handled the same way whether they come from the activity's own
 * stream or from the view model. The init data travels as an intent extra keyed by the class's
 * simple name; createProfileConfirmationIntent writes that extra and onCreate reads it back.
 */
package com.selmetec.youla.profileconfirmation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.profileconfirmation.adapter.Page
import com.selmetec.youla.profileconfirmation.adapter.ViewPagerAdapter
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationRouteEvent
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationUiEvent
import com.selmetec.youla.support.api.SupportLinkProvider
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import me.relex.circleindicator.CircleIndicator3
import javax.inject.Inject

class ProfileConfirmationActivity : BaseActivity(R.layout.activity_profile_confirmation), HasAndroidInjector {

    @Inject
    lateinit var router: ProfileConfirmationRouter
    @Inject
    lateinit var supportLinkProvider: SupportLinkProvider
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileConfirmationViewModel>
    @Inject
    lateinit var yExecutors: YExecutors

    private lateinit var viewModel: ProfileConfirmationViewModel

    private val circleIndicator by lazyNone { findViewById<CircleIndicator3>(R.id.circle_indicator) }
    private val nextButton by lazyNone { findViewById<ButtonComponent>(R.id.next_bc) }
    private val toolbar by lazyNone { findViewById<TintToolbar>(R.id.toolbar) }
    private val viewPager by lazyNone { findViewById<ViewPager2>(R.id.view_pager) }

    /**
     * Clickable privacy policy text built around the support link. A click sends
     * ClickPrivacyPolicy with the clicked value, so viewModel must already be assigned by then.
     * The lazy value is first read when pagerAdapter is created in onCreate.
     */
    private val privacyPolicyText by lazyNone {
        supportLinkProvider.privacyPolicy.link.run {
            createClickableText(
                false,
                getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_link),
                Consumer { viewModel.accept(ProfileConfirmationUiEvent.ClickPrivacyPolicy(it)) },
                listOf(resources.getString(R.string.profile_confirmation_verify_privacy_policy)),
                listOf(resources.getString(R.string.profile_confirmation_verify_privacy_policy_link) to this)
            )
        }
    }
    private val pagerAdapter by lazyNone {
        ViewPagerAdapter(privacyPolicyText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before any subscription or listener below uses viewModel.
        viewModel = ViewModelRequest(viewModelFactory, ProfileConfirmationViewModel::class.java).of(this)

        toolbar.setNavigationOnClickListener {
            router.postEvent(BaseRouteEvent.Back())
        }

        // Saving is turned off for the pager and its current children, so the pager does not save
        // and restore its own position. Pages and the current page come only from the view state.
        viewPager.isSaveEnabled = false
        viewPager.children.forEach { it.isSaveEnabled = false }
        viewPager.adapter = pagerAdapter
        circleIndicator.setViewPager(viewPager)
        // Lets the indicator's dot count follow the adapter when renderViewState replaces the
        // pages.
        pagerAdapter.registerAdapterDataObserver(circleIndicator.adapterDataObserver)

        // Keeps the button label in step with swipes, not only with rendered states.
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val page = pagerAdapter.pages[position]
                updateNextButtonText(page)
            }
        })
        nextButton.setOnClickListener {
            // The pager's current item is used as the index into the adapter's pages, so it must
            // stay within that list.
            handleNextClick(pagerAdapter.pages[viewPager.currentItem])
        }

        findViewById<View>(R.id.root).applyInsets(sides = InsetsSides.VERTICAL)

        // These subscriptions are set up before Init or Restore is sent below, so states and
        // routes produced by that event already have observers.
        disposables += uiEvents.subscribe { viewModel.accept(it) }
        disposables += serviceEvents.subscribe { handleVkBindingEvent(it) }
        disposables += viewModel.getRouteEvents().subscribe { router.postEvent(it) }
        disposables += viewModel.getServiceEvents().subscribe { handleVkBindingEvent(it) }
        disposables += viewModel.viewStates.subscribe { renderViewState(it) }

        // A fresh start sends Init, while recreation sends Restore together with the saved bundle.
        // Both branches read the same extra, and the !! throws if the intent lacks it.
        if (savedInstanceState == null) {
            // From API 33 the typed getParcelableExtra overload is used; older versions use the
            // untyped call and rely on the cast below.
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ProfileConfirmationInitData::class.simpleName, ProfileConfirmationInitData::class.java)!!
            } else {
                intent.getParcelableExtra(ProfileConfirmationInitData::class.simpleName)!!
            }
            val initData = parcelable as ProfileConfirmationInitData
            viewModel.accept(ProfileConfirmationUiEvent.Init(initData))
        }
        else {
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ProfileConfirmationInitData::class.simpleName, ProfileConfirmationInitData::class.java)!!
            } else {
                intent.getParcelableExtra(ProfileConfirmationInitData::class.simpleName)!!
            }
            val initData = parcelable as ProfileConfirmationInitData
            viewModel.accept(ProfileConfirmationUiEvent.Restore(initData, savedInstanceState))
        }
    }

    /**
     * Success and Cancel both close the VK binding screen first. Success then reports
     * VkBindingClosed with false and Cancel with true, each passing the event's prevSource. Any
     * other service event is ignored.
     */
    private fun handleVkBindingEvent(event: ServiceEvent) {
        if (event is VkBindingServiceEvent.Success) {
            router.postEvent(ProfileConfirmationRouteEvent.CloseBindVk())
            viewModel.accept(ProfileConfirmationUiEvent.VkBindingClosed(
                false,
                event.prevSource
            ))
        }
        else if (event is VkBindingServiceEvent.Cancel) {
            router.postEvent(ProfileConfirmationRouteEvent.CloseBindVk())
            viewModel.accept(ProfileConfirmationUiEvent.VkBindingClosed(
                true,
                event.prevSource
            ))
        }
    }

    /**
     * The current item is the index of currentPage within pages. For example, with pages [A, B]
     * and currentPage B, it jumps to 1 with no animation.
     */
    private fun renderViewState(viewState: ProfileConfirmationViewState) {
        pagerAdapter.pages = viewState.pages
        viewPager.setCurrentItem(viewState.pages.indexOf(viewState.currentPage), false)

        // With a single page, swiping is disabled and the indicator is hidden but still keeps its
        // layout space.
        val hasManyPages = viewState.pages.size > 1
        viewPager.isUserInputEnabled = hasManyPages
        circleIndicator.isInvisible = !hasManyPages
        updateNextButtonText(viewState.currentPage)
    }

    /**
     * The two face-disabled pages send view model events instead of paging. Every other page moves
     * forward by one.
     */
    private fun handleNextClick(page: Page) {
        when(page) {
            Page.VERIFY_PROFILE_SUGGESTION_FACE_DISABLED -> viewModel.accept(ProfileConfirmationUiEvent.VerifyProfileBtnClick())
            Page.PROFILE_VERIFIED_FACE_DISABLED -> viewModel.accept(ProfileConfirmationUiEvent.OpenProfileBtnClick())
            else -> viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }

    /**
     * Uses the same page-to-action mapping as handleNextClick, so the label matches what a click
     * will do.
     */
    private fun updateNextButtonText(page: Page) {
        nextButton.setText(when(page) {
            Page.VERIFY_PROFILE_SUGGESTION_FACE_DISABLED -> R.string.profile_confirmation_verify_profile_btn
            Page.PROFILE_VERIFIED_FACE_DISABLED -> R.string.profile_confirmation_open_profile_btn
            else -> R.string.profile_confirmation_next_btn
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps to the previous page. Only on the first page does it leave through the
        // router.
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }
        else {
            router.postEvent(BaseRouteEvent.Back())
        }
    }

}

/**
 * The extra key is the simple class name, which is the key onCreate reads.
 */
fun createProfileConfirmationIntent(
    context: Context,
    initData: ProfileConfirmationInitData
): Intent {
    return Intent(context, ProfileConfirmationActivity::class.java)
        .putExtra(ProfileConfirmationInitData::class.simpleName, initData)
}
