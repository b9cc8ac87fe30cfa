/*
 * Shows a date-range picker and passes the user's choice to a WalletBalanceViewModel shared across
 * the activity. createWalletCalendarFragment stores the allowed range and an optional preselected
 * range in the arguments. onViewCreated reads these arguments to set up the calendar grid. Picks
 * on the grid go to the view model as SelectRange events. Calendar view states come back and drive
 * the footer button, and tapping that button sends Apply.
 */
package com.selmetec.youla.wallet.ui.calendar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel
import com.selmetec.youla.wallet.ui.calendar.lib.CalendarGridAdapterTheme
import com.selmetec.youla.wallet.ui.calendar.lib.CalendarGridRecyclerView
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import java.util.Calendar
import javax.inject.Inject

fun createWalletCalendarFragment(
    dateFrom: Long,
    dateTo: Long,
    selectedDateFrom: Long? = null,
    selectedDateTo: Long? = null
): WalletCalendarFragment {
    return WalletCalendarFragment().apply {
        arguments = Bundle().apply {
            putLong("extra_date_from", dateFrom)
            putLong("extra_date_to", dateTo)
            // Selected bounds are written only when given, so either may be missing from the
            // arguments while the allowed range is always present.
            selectedDateFrom?.let { putLong("extra_selected_date_from", it) }
            selectedDateTo?.let { putLong("extra_selected_date_to", it) }
        }
    }
}

class WalletCalendarFragment :
        BaseFragment(R.layout.fragment_wallet_calendar), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletBalanceViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var router: WalletRouter
    @Inject
    lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    private lateinit var applyButtonComponent: FooterButtonComponent
    private lateinit var calendarRecyclerView: CalendarGridRecyclerView
    private lateinit var viewModel: WalletBalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained from the activity's ViewModelStore, so this fragment shares the view model
        // instance with others in the same activity that get it this way.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(WalletBalanceViewModel::class.java)

        // Only Calendar states are handled, and equal consecutive states are dropped. Delivery is
        // on the main scheduler because handleViewState changes views.
        disposables += viewModel.viewStates
                .ofType(WalletViewState.Calendar::class.java)
                .distinctUntilChanged()
                .observeOn(schedulersFactory.main)
                .subscribe(::handleViewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyButtonComponent = view.findViewById(R.id.apply_fbc)
        applyButtonComponent.button.setOnClickListener(::onApplyClicked)
        // Stays hidden until a view state brings a non-blank rangeText.
        applyButtonComponent.isVisible = false

        calendarRecyclerView = view.findViewById(R.id.calendar_rw)
        calendarRecyclerView.setAdapter(CalendarGridAdapterTheme())
        calendarRecyclerView.setFirstDayOfWeek(Calendar.MONDAY)
        calendarRecyclerView.setRange(arguments?.getLong("extra_date_from"), arguments?.getLong("extra_date_to"))
        // Bundle.getLong returns 0 for a key that was never put, so an omitted selected bound
        // arrives here as 0. Null is passed only when arguments itself is null.
        calendarRecyclerView.setSelectedRange(arguments?.getLong("extra_selected_date_from"), arguments?.getLong("extra_selected_date_to"))
        calendarRecyclerView.setOnSelectedRangeListener(object : CalendarGridRecyclerView.OnSelectedRangeListener {
            override fun onSelected(startTimestamp: Long?, endTimestamp: Long?) {
                // A pick without a start is not forwarded, but a null end is sent along with the
                // start.
                startTimestamp?.let {
                    viewModel.accept(WalletUIEvent.Calendar.SelectRange(it, endTimestamp))
                }
            }
        })
        calendarRecyclerView.prepare()
    }

    private fun handleViewState(viewState: WalletViewState.Calendar) {
        // Blank or whitespace-only text hides both the footer and its button. Otherwise both are
        // shown, with the text as the button label.
        applyButtonComponent.isVisible = viewState.rangeText.isNotBlank()
        applyButtonComponent.button.isVisible = viewState.rangeText.isNotBlank()
        applyButtonComponent.button.text = viewState.rangeText
    }

    private fun onApplyClicked(view: View) {
        viewModel.accept(WalletUIEvent.Calendar.Apply())
    }
}
