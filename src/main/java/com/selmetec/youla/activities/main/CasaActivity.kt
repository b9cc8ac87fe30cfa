/*
 * Hosts the main screen: a bottom navigation bar and a fragment container, both driven by the
 * injected MainScreenRouter. Tab clicks go to the router as RouteEvent.Tab, and the router's
 * fragment changes come back to show or hide the bar, set the container's bottom margin and
 * highlight the matching tab. Counters from the view model container feed the chats badge and the
 * main-tab marker. App routing events are subscribed between onStart and onStop, and the alert
 * request between onResume and onPause, each under its own key so the matching callback can clear
 * just that subscription.
 */
package com.selmetec.youla.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.features.chats.ChatsFragment
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.fragments.main.PreferencesContainerFragment
import com.selmetec.youla.fragments.main.mauntable.ProductListFragment
import com.selmetec.youla.fragments.main.mauntable.SearchQueryFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFeedFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFragment
import com.selmetec.youla.fragments.main.mauntable.SearchTabCategorySearchFeedFragment
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.stories.previews.StoryPreviewsHolder
import com.selmetec.youla.utils.ProductCallHelper
import com.selmetec.youla.utils.ktx.getAndRemoveAction
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.views.YBottomNavigationBar
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CasaActivity : YActivity(), HasAndroidInjector, StoryPreviewsHolder, AppStartFeature {

	@Inject
	lateinit var accountManager: YAccountManager
	@Inject
	lateinit var appRouter: YAppRouter
	@Inject
	lateinit var alertManager: AppAlertManager
	@Inject
	lateinit var vmContainer: MainViewModelContainer
	@Inject
	lateinit var mainRouter: MainScreenRouter
	@Inject
	lateinit var abConfigProvider: AbConfigProvider

	private val appRoutingKey: String by uniqueLazyKey()
	private val alertKey: String by uniqueLazyKey()
	private var productCallHelper: ProductCallHelper? = null

	/**
	 * Read once in onCreate and used by checkContainerSize as the bottom margin that keeps content
	 * clear of the bar.
	 */
	private var bottomContainerHeight: Int = 0
	private lateinit var container: ViewGroup
	private lateinit var bottomContainer: View
	private lateinit var navigationBar: YBottomNavigationBar

	override var needOpenStoryCreation: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)
		bottomContainerHeight = resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
		container = findViewById(R.id.container_frameLayout)
		bottomContainer = findViewById(R.id.bottom_container)
		navigationBar = findViewById(R.id.bottom_navigation_main)

		// The flag is true when the activity is being recreated from saved state.
		vmContainer.prepare(this, savedInstanceState != null)
		mainRouter.attachHost(this@CasaActivity)

		// The empty error consumer stops click errors from reaching the global Rx error handler.
		addDisposable(
			navigationBar.clicks(RouteEvent::Tab).subscribe(mainRouter, Consumer {}),
		)

		navigationBar.setActiveColor(ContextCompat.getColor(navigationBar.context, R.color.main_buttons))
		navigationBar.setNotActiveColor(ContextCompat.getColor(navigationBar.context, R.color.icons))
		navigationBar.setWithLabelsAndBigButton(abConfigProvider.provideAbTestConfigCached().tests.tabBarWithBigButtonEnabled)
		// Tabs are added in the order main, search, add product (a functional tab with no icon),
		// chats and favorites.
		navigationBar.addTab(YUIEvent.Click.Tab(YUIEvent.MAIN_TAB_EVENT_ID), R.string.tab_main_page, R.drawable.ic_home_tab_32, R.string.tab_main)
		navigationBar.addTab(
			YUIEvent.Click.Tab(YUIEvent.SEARCH_TAB_EVENT_ID),
			R.string.tab_search_page,
			R.drawable.ic_search_tab_32,
			R.string.tab_search
		)
		navigationBar.addFunctionalTab(
			YUIEvent.Click.Tab(YUIEvent.ADD_PRODUCT_TAB_EVENT_ID),
			R.string.tab_create_add,
			R.string.tab_create
		)
		navigationBar.addTab(
			YUIEvent.Click.Tab(YUIEvent.CHAT_TAB_EVENT_ID),
			R.string.tab_messages_page,
			R.drawable.ic_messages_tab_32,
			R.string.tab_chats
		)
		navigationBar.addTab(
			YUIEvent.Click.Tab(YUIEvent.FAV_TAB_EVENT_ID),
			R.string.tab_favorites_page,
			R.drawable.icon_heart,
			R.string.tab_favorites
		)
		navigationBar.initSelection()
		// Selection is set up again on the bar's message queue 220 ms after the first call.
		navigationBar.postDelayed({
			navigationBar.initSelection()
		}, 220L)

		addDisposable(mainRouter.fragmentChanges()
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterNext {
					// Only the search query screen hides the bar, and visibility is written only
					// when it actually changes.
					val visibleNavigationBar = it !is SearchQueryFragment
					if ((bottomContainer.visibility == View.VISIBLE) != visibleNavigationBar) {
						bottomContainer.visibility = if (visibleNavigationBar) View.VISIBLE else View.GONE
					}
					// For example, going from SearchQueryFragment to ChatsFragment shows the bar
					// and restores the margin to bottomContainerHeight.
					checkContainerSize(it, container)
				}
				.filter { it !is SearchQueryFragment && it !is ProductListFragment }
				.map {
					// Query and product list screens were filtered out above, so they keep the
					// current tab highlighted; any fragment not listed here maps to the main tab.
					when {
						it is SearchTabCategorySearchFeedFragment
								|| it is SearchTabCategoryFeedFragment
								|| it is SearchTabCategoryFragment -> YUIEvent.SEARCH_TAB_EVENT_ID
						it is ChatsFragment -> YUIEvent.CHAT_TAB_EVENT_ID
						it is PreferencesContainerFragment -> YUIEvent.FAV_TAB_EVENT_ID
						else -> YUIEvent.MAIN_TAB_EVENT_ID
					}
				}
				.subscribe(Consumer { navigationBar.enableTab(it, false) }))

		vmContainer.subscribeToEvents(this, mainRouter)
		// The CHATS count becomes the chat tab badge, with its own accessibility string, and the
		// MAIN count becomes the main tab marker.
		addDisposable(vmContainer.countersVm.observeCounters()
			.compose(SchedulersTransformer.flowable())
			.subscribe {
				navigationBar.setBadge(
					YUIEvent.CHAT_TAB_EVENT_ID,
					it.countByScreen(Counters.CountersScreen.CHATS),
					R.string.tab_messages_page_badge,
					R.string.tab_messages_page,
				)

				val markerForMainTab = it.countByScreen(Counters.CountersScreen.MAIN)
				navigationBar.setMarker(YUIEvent.MAIN_TAB_EVENT_ID, markerForMainTab)
			})
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Forwarded only when a helper is present.
		productCallHelper?.onRequestPermissionResult(requestCode, permissions, grantResults)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// The new intent replaces the stored one, so the next onStart passes it to
		// tryHandleSchemeIntent.
		intent?.let(this::setIntent)
		appRouter.handleAction(intent?.getAndRemoveAction())
	}

	override fun onStart() {
		super.onStart()
		// Bursts of route events within 100 ms collapse to the last one, which is delivered on the
		// main thread where the router changes fragments.
		addDisposable(appRoutingKey, appRouter.actionHandler.routEvents().debounce(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(mainRouter))
		appRouter.tryHandleSchemeIntent(intent)
		vmContainer.countersVm.updateCounters()
	}

	override fun onResume() {
		super.onResume()
		// Waits for the first user emission, then asks for an alert. On failure the BiConsumer
		// receives a null value, which is passed to postAlert unchanged.
		addDisposable(
			alertKey,
			accountManager.getUserObservable(null)
				.firstOrError()
				.flatMap { alertManager.alert() }
				.compose(SchedulersTransformer.single2())
				.subscribe { wrapper, _ -> mainRouter.postAlert(wrapper) }
		)
	}

	override fun onPause() {
		super.onPause()
		// Drops a pending alert while paused; a new request starts on every resume.
		clearDisposable(alertKey)
	}

	override fun onStop() {
		super.onStop()
		clearDisposable(appRoutingKey)
	}

	override fun onBackPressed() {
		// Back is not passed to super; the router handles it like any other route event.
		mainRouter.accept(RouteEvent.Back())
	}

	override fun onDestroy() {
		super.onDestroy()
		vmContainer.clear(this)
	}

	fun adSigna(command: Intent) {
		// Sends an explicit intent through the same scheme handling that onStart uses.
		appRouter.tryHandleSchemeIntent(command)
	}

	private fun checkContainerSize(fragment: YFragment?, container: ViewGroup): ViewGroup.LayoutParams {
		return container.layoutParams.also {
			// The cast throws if the container's parent does not give it margin layout params.
			it as ViewGroup.MarginLayoutParams
			val height = when (fragment) {
				is SearchQueryFragment -> 0
				else -> bottomContainerHeight
			}
			// Assigning only on change avoids rewriting the margin on every fragment event; the
			// returned params are not used by the caller.
			if(height != it.bottomMargin) {
				it.bottomMargin = height
			}
		}
	}
}
