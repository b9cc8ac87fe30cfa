/*
 * Shows the tariff check screen: a list of tariff settings with a footer action button, driven by
 * a view model shared at activity scope. Once the view exists, UI callbacks are wired to send
 * events to the view model, its state stream is subscribed on the main scheduler, and only then is
 * a load requested. Each state either shows an error placeholder or fills the adapter and button,
 * while adapter events flow back into the same view model. Subscriptions and the scroll listener
 * live only as long as the view, not the fragment.
 */
package com.selmetec.youla.tariff.presentation.screen.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsAdapter
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import javax.inject.Inject

class TariffCheckFragment : Fragment(), Injectable, TariffFeature {
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<TariffCheckViewModel>
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var workExecutor: Executor
    private val disposables = CompositeDisposable()
    /**
     * Built once per fragment instance so the very same object can be removed in onDestroyView; it
     * reads toolbarSeparator only inside its callback, after onViewCreated has assigned it.
     */
    private val scrollListener = createOnScrollListener()
    private lateinit var viewModel: TariffCheckViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: YRecyclerView
    private lateinit var actionBtn: FooterButtonComponent
    private lateinit var adapter: TariffSettingsAdapter
    private lateinit var toolbarSeparator: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity's ViewModelStore, so the view model and its last state outlive
        // this fragment's view and are shared with anything else in the activity asking for
        // TariffCheckViewModel.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
            TariffCheckViewModel::class.java
        )
        // Created in onCreate rather than per view, so the adapter and its events stream survive
        // view recreation and are simply reattached in onViewCreated.
        adapter = TariffSettingsAdapter(layoutInflater, imageLoader, workExecutor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.tariff_fragment_package_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is torn down while the fragment and the shared view model may live on, so the
        // listener and state subscriptions must go here or they would keep touching destroyed
        // views.
        recyclerView.recyclerView.removeOnScrollListener(scrollListener)
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionBtn = view.findViewById(R.id.action_btn)
        toolbarSeparator = view.findViewById(R.id.first_separator_view)
        val context = recyclerView.context
        recyclerView.setBackgroundResource(com.selmetec.youla.base.design_resources.R.color.ui_foreground)
        // Pull-to-refresh is off; the only way to retry is the placeholder button wired below.
        recyclerView.setRefreshingEnabled(false)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        toolbar.setTitle(R.string.tariff_check_title)
        toolbar.setNavigationOnClickListener {
            viewModel.accept(TariffUIEvent.Back)
        }
        actionBtn.button.setOnClickListener {
            viewModel.accept(TariffUIEvent.AcceptEdit())
        }
        // The footer gradient uses the same foreground color as the list background.
        actionBtn.updateGradient(
            Gradient(ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.ui_foreground), 0)
        )
        // The placeholder's button sends Refresh, which makes the view model run load() again.
        recyclerView.setDummyButtonListener {
            viewModel.accept(TariffUIEvent.Refresh())
        }
        recyclerView.recyclerView.addOnScrollListener(scrollListener)
        // Top insets pad only the toolbar and bottom insets pad the root, so the footer button
        // clears the navigation bar.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Subscribe before loading: states come from a BehaviorProcessor, so a state cached from
        // an earlier view renders at once, and this load's result then replaces it.
        subscribe()
        viewModel.load()
    }

    private fun renderState(state: TariffSettingsState) {
        // A state may carry both fields, one, or neither; with neither, nothing on screen changes.
        // The error branch hides the button so no action sits over the placeholder.
        state.throwable?.let {
            this@TariffCheckFragment.recyclerView.showDummy(it)
            this@TariffCheckFragment.actionBtn.isVisible = false
        }
        state.items?.let {
            recyclerView.hideDummy()
            actionBtn.button.setComponentButtonStyle(state.button.style)
            actionBtn.button.updateText(state.button.title)
            // Must run after updateText so the new title is checked; an empty list, or a blank
            // title with items, keeps the button hidden.
            actionBtn.isVisible = it.isNotEmpty() && actionBtn.button.text.isNotEmpty()
            adapter.setItems(it)
        }
    }

    private fun createOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The cast relies on the LinearLayoutManager set in onViewCreated.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Item 0 partly scrolled off gives 1 and no fully visible item gives -1
                // (NO_POSITION), so both show the separator; it is updated only when the scroll
                // state changes, not on every scrolled pixel.
                toolbarSeparator.isVisible = firstVisiblePosition != 0
            }
        }
    }

    private fun subscribe() {
        // Rendering touches views, so states are observed on the main scheduler.
        disposables += viewModel.states
            .observeOn(schedulersFactory.main)
            .subscribe { renderState(it) }

        // Item interactions from the list go to the same accept entry point as toolbar and button
        // clicks.
        disposables += adapter.events
            .subscribe { viewModel.accept(it) }
    }
}
