/*
 * Shows the package settings list from a PackageSettingsViewModel shared at activity scope, with
 * an error dummy and a footer action button. Close, accept, retry, menu and adapter actions go to
 * the view model as events. View states, one-off effects and service events come back on the main
 * scheduler. After each adapter data change, a delayed check measures the row at the adapter's
 * hint position and asks the view model for a tooltip, which returns as a ShowHint effect that
 * inflates an overlay. Subscriptions and the adapter observer are set up in onViewCreated and
 * released in onDestroyView.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import javax.inject.Inject

class PackageSettingsFragment : Fragment(), Injectable, TariffFeature {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PackageSettingsViewModel>

    @Inject
    lateinit var workExecutor: Executor

    private lateinit var viewModel: PackageSettingsViewModel

    private lateinit var adapter: TariffSettingsAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var actionBtn: FooterButtonComponent

    /**
     * Milliseconds to wait after a data change before looking up the hint row; findViewByPosition
     * returns null for rows not yet laid out, and then no tooltip is requested.
     */
    private val observerDelay: Long = 100
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only onChanged is overridden, so range notifications such as notifyItemChanged do not
     * trigger a tooltip request.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            Handler().postDelayed({
                requestVasTooltip()
            }, observerDelay)
        }
    }

    /**
     * A hintPosition of -1 or less means there is no hint row; otherwise the row's top offset
     * inside the list is sent, so a row at top 240 px yields RequestVasTooltip(240).
     */
    private fun requestVasTooltip() {
        if (adapter.hintPosition > -1) {
            recyclerView.recyclerView.layoutManager?.findViewByPosition(adapter.hintPosition)?.let {
                viewModel.accept(TariffUIEvent.RequestVasTooltip(it.top))
            }
        }
    }

    /**
     * Only RefreshPackage is acted on, by reloading through a Load event; all other service events
     * are ignored.
     */
    internal fun handleServiceEvent(event: ServiceEvent) {
        if (event is TariffServiceEvent.RefreshPackage) {
            viewModel.accept(TariffUIEvent.Load())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity's ViewModelStore, so the instance outlives this fragment's view
        // and is shared with other users of that store.
        viewModel = ViewModelProvider((activity as FragmentActivity).viewModelStore, viewModelFactory)
            .get(PackageSettingsViewModel::class.java)

        // Built in onCreate so the adapter and its items survive destruction and re-creation of
        // the view.
        adapter = TariffSettingsAdapter(layoutInflater, imageLoader, workExecutor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tariff_fragment_package_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; RecyclerView throws if the same observer
        // is registered twice, which a recreated view would otherwise do.
        adapter.unregisterAdapterDataObserver(observer)
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionBtn = view.findViewById(R.id.action_btn)

        // Pull-to-refresh is off; reloads come only from the dummy's button or a RefreshPackage
        // service event.
        recyclerView.setRefreshingEnabled(false)
        recyclerView.adapter = adapter
        toolbar.setNavigationIcon(com.selmetec.youla.base.design_resources.R.drawable.ic_close)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        toolbar.setNavigationOnClickListener { viewModel.accept(TariffUIEvent.Back) }
        actionBtn.button.setOnClickListener { viewModel.accept(TariffUIEvent.AcceptEdit()) }
        recyclerView.setDummyButtonListener { viewModel.accept(TariffUIEvent.Refresh()) }
        adapter.registerAdapterDataObserver(observer)
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // requireArguments throws if no arguments were set; createPackageSettingsFragment always
        // sets them.
        subscribe()
        viewModel.init(requireArguments())
    }

    /**
     * The overlay is added to the fragment's root view, so that root must be a ViewGroup. It sits
     * 32 dp above the given offset with 40 dp side padding: topPadding 240 px at density 2 gives a
     * top padding of 176 px. A tap removes it, and nothing happens if the view is already gone.
     */
    private fun showHint(topPadding: Int) {
        val rootView = view ?: return
        val container = rootView as ViewGroup
        val hintView = layoutInflater.inflate(R.layout.tariff_hint_vas, container, false)
        val padding = 40.dpToPx
        hintView.setPadding(padding, topPadding - 32.dpToPx, padding, 0)
        hintView.setOnClickListener {
            container.removeView(hintView)
        }
        container.addView(hintView)
    }

    private fun subscribe() {
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe { render(it) }
        disposables += viewModel.getViewEffects()
            .observeOn(schedulersFactory.main)
            .subscribe { handleEffect(it) }
        // Adapter events are forwarded on whatever thread emits them; only the view-model streams
        // are moved to the main scheduler.
        disposables += adapter.events.subscribe { viewModel.accept(it) }
        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent)
    }

    /**
     * The error and items branches run independently: when both are set, the dummy is shown and
     * then hidden again. hintPosition is assigned after setItems, but the observer reads it only
     * after observerDelay, so a change notified by setItems still sees the new value.
     */
    private fun render(state: PackageSettingsState) {
        state.throwable?.let {
            recyclerView.showDummy(it)
            actionBtn.isVisible = false
        }

        state.items?.let {
            recyclerView.hideDummy()
            actionBtn.isVisible = it.isNotEmpty()
            adapter.setItems(it)
            adapter.hintPosition = state.hintPosition
        }
    }

    private fun handleEffect(effect: PackageSettingsViewEffect) {
        when (effect) {
            is PackageSettingsViewEffect.InitToolbar -> {
                toolbar.title = effect.title
                actionBtn.button.updateText(getString(effect.actionBtnTitle))
                // A menuRes of 0 means no menu. The old items are cleared so repeated InitToolbar
                // effects do not stack menus. Any item click sends ShowMenu and returns true to
                // mark the click consumed.
                if (effect.menuRes != 0) {
                    toolbar.menu.clear()
                    toolbar.inflateMenu(effect.menuRes)
                    toolbar.setOnMenuItemClickListener {
                        viewModel.accept(TariffUIEvent.ShowMenu())
                        true
                    }
                }
            }

            is PackageSettingsViewEffect.ShowHint -> showHint(effect.topPadding)
        }
    }
}
