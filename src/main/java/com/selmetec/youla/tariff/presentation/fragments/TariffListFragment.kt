/*
 * Shows tariffs in a list driven by TariffViewModel and turns button taps, adapter events and
 * scroll positions into UI events for that view model. The view model is requested in onCreate;
 * onViewCreated binds the views and only then subscribes to its state and service-event streams.
 * Each state moves the bottom buttons and gradients, sets the list's bottom padding, and either
 * fills the adapter or shows the dummy view. Service events open popups, schedule a delayed scroll
 * to the top, open a URL or trigger a refresh, and the one popup kept in the dialog field is
 * dismissed when the view is destroyed.
 */
package com.selmetec.youla.tariff.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.events.ScrollToTopImmediately
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.adapters.TariffAdapter
import com.selmetec.youla.tariff.presentation.decorator.TariffBannerItemDecoration
import com.selmetec.youla.tariff.presentation.showConfirmationCancelTariff
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewState
import com.selmetec.youla.utils.ktx.openSafeBrowser
import java.util.concurrent.Executor
import javax.inject.Inject

class TariffListFragment : BaseFragment(R.layout.tariff_list_fragment),
    Injectable,
    TariffFeature {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>
    @Inject
    lateinit var imageLoaderProvider: ImageLoader
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var workerExecutor: Executor
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Built on first access in onViewCreated, after injection, because createAdapter reads the
     * injected image loader and executor and the fragment's layoutInflater; the same instance
     * stays on the fragment across view recreations.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Lazy, so resources are read only when renderState first needs the padding, which is while
     * the fragment is attached.
     */
    private val defaultPadding: Int by lazy { calcDefaultPadding() }
    private val bottomPaddingWithGradient: Int by lazy { calcBottomPaddingWithGradient() }
    /**
     * Not cached: the dimension is fetched from resourceProvider on every call to
     * animateButtonsDown.
     */
    private val editBtnTranslationY: Float
        get() = resourceProvider.getDimension(R.dimen.tariff_edit_btn_translation_y)

    private lateinit var viewModel: TariffViewModel

    private lateinit var recyclerView: YRecyclerView
    private lateinit var container: ViewGroup
    private lateinit var editTariffBtn: ButtonComponent
    private lateinit var actionBtn: ButtonComponent
    private lateinit var editBtnGradient: View
    private lateinit var actionBtnGradient: View
    private lateinit var toolbar: Toolbar

    /**
     * Holds the popup currently on screen, if any; set by each show path and cleared by the
     * dismiss listeners or dismissDialog.
     */
    private var dialog: Dialog? = null

    private fun calcDefaultPadding() = resources.getDimensionPixelOffset(R.dimen.tariff_default_padding)
    private fun calcBottomPaddingWithGradient() =
        resources.getDimensionPixelOffset(R.dimen.tariff_list_bottom_padding_with_gradient)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested with requireActivity() rather than the fragment, so the view model is tied to
        // the activity.
        viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java)
            .of(requireActivity())
    }

    override fun onDestroyView() {
        // Drops any scroll posted by onServiceEvent so it cannot run against a view that is being
        // torn down.
        recyclerView.removeCallbacks(scrollToTopRunnable)
        super.onDestroyView()
        // Dismissed here so a popup does not stay on screen after the fragment's view is gone.
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        container = view.findViewById(R.id.container)
        recyclerView = view.findViewById(R.id.recycler_view)
        editTariffBtn = view.findViewById(R.id.edit_tariff_btn)
        actionBtn = view.findViewById(R.id.action_btn)
        editBtnGradient = view.findViewById(R.id.edit_btn_gradient_view)
        actionBtnGradient = view.findViewById(R.id.action_btn_gradient_view)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Reports the last visible position to the view model on every scroll; see scrollListener.
        recyclerView.recyclerView.addOnScrollListener(scrollListener)
        // 8 dp is converted to pixels before it reaches the banner decoration.
        recyclerView.recyclerView.addItemDecoration(TariffBannerItemDecoration(8.getDpToPx()))
        // Move and change animations run for 150 ms each.
        recyclerView.recyclerView.itemAnimator = SlideRegionsItemAnimator().apply {
            setMoveDuration(150)
            setChangeDuration(150)
        }
        // Pull-to-refresh is off, so a reload comes only from the dummy view's button or a
        // RefreshTariff service event.
        recyclerView.setRefreshingEnabled(false)
        recyclerView.setDummyButtonListener {
            viewModel.accept(TariffUIEvent.RefreshTariff())
        }
        editTariffBtn.setOnClickListener {
            viewModel.accept(TariffUIEvent.EditTariff())
        }
        actionBtn.setOnClickListener {
            viewModel.accept(TariffUIEvent.ActionBtnClick())
        }
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The toolbar takes the top inset and the container the bottom one.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        container.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Runs last so every lateinit view is assigned before the first state can reach
        // renderState.
        subscribe()
    }

    private fun subscribe() {
        // States are moved to the main scheduler because renderState changes views.
        disposables += viewModel.getStates()
            .observeOn(schedulersFactory.main)
            .subscribe(::renderState)

        // No observeOn here: service events are handled on whatever thread the stream emits them.
        disposables += viewModel.getServiceEvents()
            .subscribe(::onServiceEvent)

        disposables += adapter.events.subscribe(::forwardUiEvent)
    }

    private fun createAdapter(): TariffAdapter {
        val loader = imageLoaderProvider
        val inflater = layoutInflater
        val adapterUiCallback = AdapterItemDiffItemCallback()

        // List diffs run on the injected workerExecutor instead of the main thread.
        val asyncDifferConfig = AsyncDifferConfig.Builder(adapterUiCallback).setBackgroundThreadExecutor(
            workerExecutor
        ).build()
        return TariffAdapter(loader, inflater, asyncDifferConfig)
    }

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        // Returns the TariffFeature implementation explicitly.
        return super<TariffFeature>.getFeatureComponents()
    }

    /**
     * Button and gradient slide back to their resting position together over 300 ms.
     */
    private fun animateButtonsUp() {
        editTariffBtn.animate()
            .translationY(0F)
            .setDuration(300)
            .start()

        editBtnGradient.animate()
            .translationY(0F)
            .setDuration(300)
            .start()
    }

    /**
     * Both slide down by editBtnTranslationY over 300 ms, so the edit button is moved down rather
     * than hidden.
     */
    private fun animateButtonsDown() {
        editTariffBtn.animate()
            .translationY(editBtnTranslationY)
            .setDuration(300)
            .start()

        editBtnGradient.animate()
            .translationY(editBtnTranslationY)
            .setDuration(300)
            .start()
    }

    private fun renderState(state: TariffViewState) {
        // Example: showEditBtn false and showCreateBtn true give bottomPaddingWithGradient; both
        // false give defaultPadding.
        val bottomPadding = when {
            state.showEditBtn || state.showCreateBtn -> bottomPaddingWithGradient
            else -> defaultPadding
        }
        // Runs on every state, even when the flag has not changed, restarting the 300 ms
        // animation.
        if (state.showEditBtn) {
            animateButtonsUp()
        } else {
            animateButtonsDown()
        }
        recyclerView.setRvPaddingBottom(bottomPadding)
        // The edit button and its gradient stay visible; their position is controlled by the
        // animations above.
        editBtnGradient.visibility = VISIBLE
        actionBtnGradient.visibility = if (state.showCreateBtn) VISIBLE else GONE
        editTariffBtn.visibility = VISIBLE
        actionBtn.visibility = if (state.showCreateBtn) VISIBLE else GONE
        actionBtn.updateText(state.titleCreateBtn)
        // The data block hides the dummy before handing the items to the adapter, and the empty
        // block shows the dummy with the item it is given.
        state.doIfDataState {
            recyclerView.hideDummy()
            adapter.items = state.items
        }
        state.doIfEmpty { item ->
            recyclerView.showDummy(item)
        }
    }

    private fun forwardUiEvent(event: UIEvent) {
        viewModel.accept(event)
    }

    internal fun onServiceEvent(event: ServiceEvent) {
        when (event) {
            is ScrollToTopImmediately -> {
                // Removing before posting leaves at most one pending scroll, and repeated events
                // within 250 ms restart the delay.
                recyclerView.removeCallbacks(scrollToTopRunnable)
                recyclerView.postDelayed(scrollToTopRunnable, 250)
            }
            is TariffServiceEvent.ShowUpdateAppPopup -> {
                showUpdateAppPopup()
            }
            is TariffServiceEvent.RefreshTariff -> {
                viewModel.accept(TariffUIEvent.RefreshTariff())
            }
            is TariffServiceEvent.ShowInfoPopup -> {
                // A null message is shown as an empty string.
                showInfoPopup(event.title, event.message.orEmpty(), event.link)
            }
            is TariffServiceEvent.ShowConfirmationCancelTariff -> {
                // The previous popup is closed before the new one is assigned, and the dismiss
                // callback clears the field once this one closes.
                dialog?.dismiss()

                dialog = showConfirmationCancelTariff(
                    requireContext(),
                    event.dateActiveTo,
                    confirmButtonCallback = {
                        viewModel.accept(TariffUIEvent.ConfirmCancelTariff(event.tariffId))
                    },
                    dismissCallback = { dialog = null }
                )
            }
            is TariffServiceEvent.FullScreenLoading -> showFullScreenLoading(event.isLoading)
            is TariffServiceEvent.OpenUrl -> {
                (requireActivity() as? BaseActivity)?.openSafeBrowser(event.url)
            }
        }
    }

    /**
     * Clears the field directly as well, so it is reset even if no dismiss listener fires.
     */
    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Replaces any open popup. A non-null link adds a primary button that sends Offer(link); the
     * secondary OK button is always added and its listener does nothing.
     */
    private fun showInfoPopup(title: String, message: String, link: String?) {
        dismissDialog()

        val builder = PopupComponent.Builder(requireContext())
            .setTexts(PopupComponent.Texts(title, message))

        if (link != null) {
            builder.addButton(
                PopupComponent.Button(
                    text = getString(com.selmetec.youla.core.R.string.detailed),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = { viewModel.accept(TariffUIEvent.Offer(link)) }
                )
            )
        }

        val dialog = builder.addButton(
            PopupComponent.Button(
                text = getString(com.selmetec.youla.core.R.string.ok_),
                type = PopupComponent.Button.Type.SECONDARY,
                listener = {}
            )
        )
            .build()

        // The listener is set before show() so the field is cleared however the popup closes.
        dialog.setOnDismissListener { this.dialog = null }
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Replaces any open popup with one whose only button sends UpdateApp to the view model.
     */
    private fun showUpdateAppPopup() {
        dismissDialog()

        val dialog = PopupComponent.Builder(requireContext())
            .setTexts(
                PopupComponent.Texts(
                    title = getString(R.string.tariff_update_app_title),
                    description = getString(R.string.tariff_update_app_description),
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = getString(com.selmetec.youla.core.R.string.ok),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = { viewModel.accept(TariffUIEvent.UpdateApp()) }
                )
            )
            .build()

        dialog.setOnDismissListener { this.dialog = null }
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Scrolls only when the adapter reports at least one item; a missing adapter counts as 0
     * through orValue(0).
     */
    private val scrollToTopRunnable = Runnable {
        if (recyclerView.recyclerView.adapter?.itemCount.orValue(0) > 0) {
            recyclerView.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Reports the index from findLastVisibleItemPosition on each scroll, which is -1 when nothing
     * is visible; nothing is sent unless the layout manager is a LinearLayoutManager.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                viewModel.accept(TariffUIEvent.Scroll(layoutManager.findLastVisibleItemPosition()))
            }
        }
    }
}
