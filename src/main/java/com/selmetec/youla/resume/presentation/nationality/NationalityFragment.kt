/*
 * Shows a list of nationalities and passes user actions to NationalityViewModel. The fragment is
 * created with the current nationality key in its arguments. onViewCreated sets up the list and
 * toolbar, subscribes to the view model, then posts Init with the saved state bundle or, failing
 * that, the arguments. Fragment UI events and adapter events are merged into the view model's
 * accept. View states, route events and service events come back and are shown as list items, an
 * empty-state dummy, back navigation, a loading overlay or an error.
 */
package com.selmetec.youla.resume.presentation.nationality

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.nationality.adapter.NationalityAdapter
import javax.inject.Inject

/**
 * Bundle key for the selected nationality key; the view model reads it from the Init bundle and
 * uses -1 when it is absent.
 */
const val ARG_NATIONALITY_KEY = "ARG_NATIONALITY_KEY"

/**
 * Stores the key in the arguments so that onViewCreated can post them in Init when there is no
 * saved state.
 */
fun createNationalityFragment(nationalityKey: Int): NationalityFragment {
    return NationalityFragment().apply {
        arguments = Bundle().apply {
            putInt(ARG_NATIONALITY_KEY, nationalityKey)
        }
    }
}

class NationalityFragment : BaseFragment(R.layout.resume_fragment_nationality), Injectable {
    private lateinit var recyclerView: YRecyclerView
    @Inject internal lateinit var viewModelFactory: ViewModelFactory<NationalityViewModel>
    /**
     * The view model is taken from this fragment's own viewModelStore, so viewModelFactory must
     * already be injected when viewModel is first read.
     */
    private val viewModel: NationalityViewModel by lazyNone { createViewModel() }
    private val adapter: NationalityAdapter by lazyNone { createAdapter() }

    /**
     * Any empty-state dummy is hidden before the items are replaced; notifyDataSetChanged then
     * redraws the whole list.
     */
    private fun showItems(items: List<AdapterItem>) {
        recyclerView.hideDummy()
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    private fun showDummyItem(item: EmptyDummyItem) {
        recyclerView.showDummy(item)
    }

    private fun createViewModel(): NationalityViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory).get(NationalityViewModel::class.java)
    }

    private fun createAdapter(): NationalityAdapter {
        return NationalityAdapter()
    }

    /**
     * The dummy's action button asks the view model to load the list again, which is the retry
     * path after a load error.
     */
    private fun onDummyButtonClick(v: View?) {
        postEvent(YUIEvent.DummyActionBtnClick())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.nationality_rv)
        with(recyclerView) {
            // The adapter is the fragment's own lazy property, qualified so that it is not
            // resolved against the recycler view inside this with block.
            setAdapter(this@NationalityFragment.adapter)
            recyclerView.setBackgroundResource(com.selmetec.youla.base.design_resources.R.color.background_solid)
            recyclerView.addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_divider))
                    .setStartPadding(16.dpToPx, 0)
                    .build()
            )
            setDummyButtonListener(::onDummyButtonClick)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Pull-to-refresh is turned off, so the list reloads only through the dummy button.
            setRefreshingEnabled(false)
            // With clipToPadding off, items can draw into the list's padding while scrolling;
            // bottom insets go to the list and top insets to the toolbar.
            recyclerView.clipToPadding = false
            recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        }

        // The layout may lack a toolbar; in that case findViewById returns null and this block is
        // skipped.
        view.findViewById<TintToolbar>(R.id.toolbar_view)?.let {
            it.setNavigationOnClickListener(::onNavigationClick)
            it.applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        // Subscriptions are set up before Init is posted, so the view model's state and event
        // streams are already observed when it handles Init.
        subscribe()
        // On recreation the saved state bundle is passed instead of the arguments; the view model
        // looks up ARG_NATIONALITY_KEY in whichever bundle arrives.
        postEvent(BaseUiEvent.Init(savedInstanceState ?: requireArguments()))
    }

    private fun onNavigationClick(v: View?) {
        postEvent(BaseUiEvent.Back())
    }

    private fun subscribe() {
        // Adapter events join the fragment's own events, so the view model gets list selections
        // and toolbar and dummy clicks through one stream.
        disposables += uiEvents.mergeWith(adapter.events)
            .subscribe(viewModel::accept)
        // distinctUntilChanged skips a state that equals the previous one, which avoids a needless
        // full redraw.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleViewState)
        disposables += viewModel.getRouteEvents()
            .subscribe(::handleRouteEvent)
        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)
    }

    private fun handleViewState(state: NationalityViewState) {
        // Both checks run on every state; the view model builds each state with either items or a
        // dummy.
        state.doIfData(::showItems)
        state.doIfDummy(::showDummyItem)
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // Only Back is handled here; other route events are ignored.
        when (event) {
            is BaseRouteEvent.Back -> requireActivity().onBackPressed()
        }
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Loading shows or hides the full-screen loader, Error is shown through displayError, and
        // other service events are ignored.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayError(event.throwable)
        }
    }
}
