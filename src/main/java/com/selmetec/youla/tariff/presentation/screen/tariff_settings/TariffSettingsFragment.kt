/*
 * Shows a tariff's settings as a list with a footer action button, and passes every user gesture
 * to a view model held by the activity. onCreate obtains the view model and builds the adapter.
 * onViewCreated finds the views, wires the listeners, subscribes to the view model's streams and
 * only then calls init with the fragment arguments. Emitted states drive the list, the error dummy
 * and the button, effects set up the toolbar or overlay a hint row, and service events trigger a
 * reload. All subscriptions share one CompositeDisposable that is cleared in onDestroyView, so
 * each new view subscribes again.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.base.utils.ktx.setPaddings
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import javax.inject.Inject
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.base.design_resources.R as DesignResourcesR

class TariffSettingsFragment : Fragment(), Injectable, TariffFeature {

    companion object {

        /**
         * The two values are stored under fixed keys, and onViewCreated hands the whole bundle to
         * viewModel.init through requireArguments; tariffId may be null.
         */
        fun createInstance(tariffId: String?, autoprolong: Boolean): TariffSettingsFragment {
            return TariffSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("y_extra_key_package_settings_tariff_id", tariffId)
                    putBoolean("y_extra_key_package_settings_autoprolong", autoprolong)
                }
            }
        }
    }

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffSettingsViewModel>

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * This container is cleared rather than disposed in onDestroyView, so it can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    private lateinit var adapter: TariffSettingsAdapter

    private lateinit var viewModel: TariffSettingsViewModel

    private lateinit var toolbar: Toolbar

    private lateinit var recyclerView: YRecyclerView

    private lateinit var actionBtn: FooterButtonComponent

    private lateinit var toolbarSeparator: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity's viewModelStore keeps the same view model across recreations of
        // this fragment for as long as the activity's store holds it.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TariffSettingsViewModel::class.java)
        // The adapter is built once per fragment and outlives its views; its event stream is
        // subscribed again each time subscribe runs.
        adapter = TariffSettingsAdapter(layoutInflater, imageLoader, workExecutor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.tariff_fragment_package_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops renderState and handleEffect from touching views that are already
        // destroyed.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionBtn = view.findViewById(R.id.action_btn)
        toolbarSeparator = view.findViewById(R.id.first_separator_view)

        recyclerView.setRefreshingEnabled(false)
        recyclerView.setAdapter(adapter)
        val context = recyclerView.context
        toolbarSeparator.isVisible = true
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        toolbar.setNavigationOnClickListener(::onBackClicked)
        actionBtn.button.setOnClickListener(::onAcceptEditClicked)
        recyclerView.setDummyButtonListener(::onRefreshClicked)
        // Every scroll state change, such as dragging, settling or going idle, sends its own
        // Scrolled event, so one gesture can produce several.
        recyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewModel.accept(TariffUIEvent.Scrolled())
            }
        })

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // The subscriptions are in place before init runs, so this screen is already listening
        // when init starts its work.
        subscribe()
        viewModel.init(requireArguments())
    }

    private fun subscribe() {
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::renderState)

        disposables += viewModel.viewEffects
            .observeOn(schedulersFactory.main)
            .subscribe(::handleEffect)

        // Unlike the other three streams, adapter events are not moved to the main scheduler and
        // are handled on whatever thread emits them.
        disposables += adapter.events
            .subscribe(::dispatchUiEvent)

        disposables += viewModel.serviceEvents
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent)
    }

    private fun dispatchUiEvent(event: UIEvent) {
        viewModel.accept(event)
    }

    /**
     * Only RefreshTariff is acted on; any other service event falls through the when and is
     * ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is TariffServiceEvent.RefreshTariff -> {
                viewModel.accept(TariffUIEvent.Load())
            }
        }
    }

    /**
     * The throwable and items are checked independently. If both are non-null, the dummy is shown
     * and then hidden again, and the button's visibility follows the items branch.
     */
    private fun renderState(state: TariffSettingsState) {
        state.throwable?.let {
            recyclerView.showDummy(it)
            actionBtn.isVisible = false
        }
        state.items?.let { items ->
            recyclerView.hideDummy()
            actionBtn.button.setComponentButtonStyle(state.button.style)
            actionBtn.button.updateText(state.button.title)

            // For example, three items with the title "Save" show the button and add 72dp of
            // bottom padding so the last row clears the footer. An empty list or a blank title
            // hides the button and sets the padding to 0.
            val showBtn = items.isNotEmpty() && actionBtn.button.text.isNotBlank()
            actionBtn.isVisible = showBtn
            recyclerView.recyclerView.setPaddingBottomPx(if (showBtn) 72.dpToPx else 0)

            adapter.setItems(items)
        }
    }

    private fun handleEffect(effect: TariffSettingsViewEffect) {
        when (effect) {
            is TariffSettingsViewEffect.InitToolbar -> {
                toolbar.run {
                    setTitle(effect.title)
                    // A menuRes of 0 means the effect carries no menu. Clearing before inflating
                    // keeps a repeated InitToolbar effect from adding the same items twice.
                    if (effect.menuRes != 0) {
                        menu.clear()
                        inflateMenu(effect.menuRes)
                        setOnMenuItemClickListener(::onMenuItemClicked)
                    }
                }
            }
            is TariffSettingsViewEffect.ShowHint -> {
                showAddPackageHint()
            }
        }
    }

    /**
     * The hint is inflated and added as an overlay child of the fragment's root view, which must
     * be a ViewGroup for the cast to work. Nothing happens when the view is absent.
     */
    private fun showAddPackageHint() {
        view?.let { root ->
            val parent = root as ViewGroup
            val hintView = layoutInflater.inflate(R.layout.tariff_hint_add_package, parent, false)

            // The top padding equals the app bar height plus 9dp, which places the hint row just
            // below the toolbar.
            val horizontalPadding = 12.dpToPx
            hintView.setPadding(
                horizontalPadding,
                resources.getDimensionPixelSize(DesignR.dimen.app_bar_height) + 9.dpToPx,
                horizontalPadding,
                0
            )
            // A tap on the hint container outside the row only removes the hint; a tap on the row
            // also notifies the view model.
            hintView.setOnClickListener { removeHint(root, hintView, it) }

            val row = hintView.findViewById<View>(R.id.row_view)
            row.setBackgroundResource(DesignResourcesR.drawable.shape_r8_ui_foreground)
            row.setPaddings(
                R.dimen.tariff_row_default_horizontal_padding_start,
                R.dimen.tariff_row_default_vertical_padding_top,
                R.dimen.tariff_row_default_horizontal_padding_end,
                R.dimen.tariff_row_default_vertical_padding_top
            )
            // The fragment itself is passed along so the handler can reach viewModel.
            row.setOnClickListener { onAddPackageHintClicked(root, hintView, this, it) }
            row.findViewById<View>(R.id.arrow_next_iv).isVisible = true
            row.findViewById<ImageView>(R.id.icon_iv).run {
                setImageResource(R.drawable.ic_add_circle_24)
                isVisible = true
            }
            row.findViewById<TextView>(R.id.title_tv).run {
                setMaxLines(2)
                setText(R.string.tariff_add_package)
                setTextColorResource(DesignResourcesR.color.text_primary)
            }

            // Added last, the hint is drawn above the list and the footer. Each ShowHint effect
            // inflates and adds another hint.
            parent.addView(hintView)
        }
    }

    private fun removeHint(root: View, hint: View, view: View) {
        (root as ViewGroup).removeView(hint)
    }

    private fun onAddPackageHintClicked(root: View, hint: View, fragment: TariffSettingsFragment, view: View) {
        (root as ViewGroup).removeView(hint)
        fragment.viewModel.accept(TariffUIEvent.AddPackageHintClicked())
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        viewModel.accept(TariffUIEvent.ShowMenu())
        // Returning true consumes the click for every item, and the same ShowMenu event is sent
        // whichever item was tapped.
        return true
    }

    private fun onBackClicked(view: View) {
        viewModel.accept(TariffUIEvent.Back)
    }

    private fun onAcceptEditClicked(view: View) {
        viewModel.accept(TariffUIEvent.AcceptEdit())
    }

    private fun onRefreshClicked(view: View) {
        viewModel.accept(TariffUIEvent.Refresh())
    }
}
