/*
 * Shows a seven-column calendar grid with a footer apply button, sending user input to
 * CalendarViewModel and rendering what it emits. Calendar view states set the adapter's items and
 * the button's text and visibility. Service events either scroll the grid or publish a result
 * through the activity's fragment manager. The view model and adapter are created in onCreate and
 * outlive any one view, as does the layout manager field, so onDestroyView detaches both before a
 * new view claims them. The scroll listener is attached only when a ScrollTo event is handled, so
 * no OnScrolled events leave this fragment before then.
 */
package com.selmetec.youla.wallet.calendar.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.adapter.CalendarGridAdapter
import com.selmetec.youla.wallet.calendar.model.CalendarServiceEvent
import com.selmetec.youla.wallet.calendar.view_model.CalendarViewModel
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletCalendarFragment : BaseFragment(R.layout.fragment_calendar), Injectable {

    /**
     * Passed to the adapter when it is built in onCreate.
     */
    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CalendarViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: CalendarViewModel
    private lateinit var calendarRv: RecyclerView
    private lateinit var applyButtonComponent: FooterButtonComponent

    private lateinit var calendarAdapter: CalendarGridAdapter

    /**
     * Seven spans, one per weekday. Each position asks the adapter for its span, so an item can
     * cover several columns as the adapter decides. The lookup relies on calendarAdapter, which is
     * set in onCreate before any layout runs.
     */
    private val gridLayoutManager = GridLayoutManager(context, 7).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return calendarAdapter.getItemSpanSize(position)
            }
        }
    }
    /**
     * Each scroll sends the view model the vertical delta together with the item count and the
     * first and last visible positions, leaving it to decide what follows.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapterItemCount = calendarAdapter.itemCount
            val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
            viewModel.accept(
                WalletUIEvent.Calendar.OnScrolled(
                    dy,
                    adapterItemCount,
                    lastVisibleItemPosition,
                    firstVisibleItemPosition
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's view model store, so the same instance survives view
        // recreation and configuration changes.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(CalendarViewModel::class.java)
        // Created in onCreate rather than with the view, so a recreated view keeps this one
        // adapter and its items.
        calendarAdapter = CalendarGridAdapter(workExecutor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be added again by a later ScrollTo event; until then the new view
        // reports no scrolls.
        calendarRv.removeOnScrollListener(scrollListener)
        // Detach the shared layout manager and adapter so the next view can take them and the
        // old view is let go.
        calendarRv.layoutManager = null
        calendarRv.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden and is shown only once a view state carries non-blank range text.
        applyButtonComponent = view.findViewById<FooterButtonComponent>(R.id.apply_fbc).apply {
            button.setOnClickListener {
                viewModel.accept(WalletUIEvent.Calendar.ApplyClick())
            }
            visibility = View.GONE
        }
        calendarRv = view.findViewById<RecyclerView>(R.id.calendar_rw).apply {
            applyInsets(sides = InsetsSides.BOTTOM_ONLY)
            adapter = calendarAdapter
            layoutManager = gridLayoutManager
        }
        // The base fragment disposes the subscriptions when the view is destroyed, so each view
        // subscribes anew; the latest state is delivered again to the new view.
        subscribe()

        // The whole arguments bundle, which holds the CalendarInitData, goes to the view model
        // again on every view creation. It is sent after subscribe so that the resulting states
        // reach this view.
        arguments?.let {
            viewModel.accept(BaseUiEvent.Init(it))
        }
    }

    private fun subscribe() {
        // Only calendar states are handled and repeats are dropped. Rendering runs on the main
        // scheduler because it touches views.
        disposables += viewModel.viewStates
            .ofType(WalletViewState.Calendar::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(this::handleViewState)

        // Events from the adapter's cells go straight back into the view model.
        disposables += calendarAdapter.events.subscribe(viewModel::accept)

        disposables += viewModel.getServiceEvents()
            .subscribe(this::handleServiceEvent)
    }

    private fun handleViewState(viewState: WalletViewState.Calendar) {
        // A blank range text, such as an empty string or only spaces, hides both the footer and
        // its button. Any visible text shows both and becomes the button label.
        applyButtonComponent.isGone = viewState.rangeText.isBlank()
        applyButtonComponent.button.isGone = viewState.rangeText.isBlank()
        applyButtonComponent.button.text = viewState.rangeText
        calendarAdapter.setItems(viewState.items)
    }

    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is CalendarServiceEvent.ScrollTo -> calendarRv.postDelayed(
                {
                    calendarRv.scrollToPosition(serviceEvent.position)
                    calendarRv.addOnScrollListener(scrollListener)
                },
                100
            )
            is CalendarServiceEvent.SetFragmentResult -> requireActivity()
                .supportFragmentManager
                .setFragmentResult(CALENDAR_RESULT_KEY, serviceEvent.bundle)
        }
    }

}
