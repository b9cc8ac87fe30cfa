/*
 * Lets the user choose a payment card for an order. It reuses the bank-card bottom-sheet layout
 * and relabels the header and buttons. Construction injects the factory, takes the view model from
 * the hosting YActivity and sends button clicks to it. Each onStart initialises the view model and
 * subscribes to its UI events and to adapter card clicks, and onStop disposes both. The chosen
 * card reaches callers through observeClicks().
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.CreditCardsListAdapter
import com.selmetec.youla.di.AppInjector
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.utils.ViewModelRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bank_cards_bottom_sheet.*

class OrderCardsBottomSheet(context: Context) : BottomSheetDialog(context) {

    @Inject
    lateinit var vmFactory: ViewModelFactory<OrderCardsBottomSheetVm>

    private val title: String = context.getString(R.string.choose_payment_card_title)
    private val choose: String = context.getString(R.string.choose)
    private val cancel: String = context.getString(R.string.cancel)
    private val vm: OrderCardsBottomSheetVm
    private val adapter: CreditCardsListAdapter
    private var uiEvents: Disposable? = null
    private var clicksEvents: Disposable? = null

    init {
        AppInjector.getServiceLocator().inject(this)
        // The cast throws ClassCastException if the sheet is created with any context other than a
        // YActivity.
        vm = ViewModelRequest(vmFactory, OrderCardsBottomSheetVm::class.java).of(context as YActivity)
        // The synthetic view references below resolve only after the content view is set.
        setContentView(View.inflate(context, R.layout.fragment_bank_cards_bottom_sheet, null))

        // These texts override the shared layout's payment wording so that it reads as a card
        // choice.
        bottomSheetHeaderTv.text = title
        payButton.text = choose
        cancelButton.text = cancel

        val inflater = LayoutInflater.from(context)
        adapter = CreditCardsListAdapter(inflater)
        bottomSheetCardsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bottomSheetCardsRv.adapter = adapter

        // The choose button asks the view model to set the default card, and the outcome reaches
        // callers through chooseButtonClicked.
        payButton.setOnClickListener{ vm.setDefaultCard() }
        cancelButton.setOnClickListener{ vm.onCancelButtonClicked() }
    }

    override fun onStart() {
        super.onStart()
        // init runs on every start, before the subscriptions, so reopening the sheet reloads its
        // state.
        vm.init()
        uiEvents = vm.yuiEvent.subscribe { updateVisible(it) }
        // Both subscriptions are kept separately, and each onStart overwrites them after onStop
        // has disposed the old ones.
        clicksEvents = adapter.eventsFlowable.subscribe { vm.onCardClicked(it) }
    }

    override fun onStop() {
        super.onStop()
        uiEvents?.dispose()
        clicksEvents?.dispose()
    }

    fun observeClicks(): Observable<YUIEvent> = vm.chooseButtonClicked

    // Only LOADING, BACK and item-list events change the view. Any other event falls through the
    // when without effect.
    private fun updateVisible(event: YUIEvent) {
        when {
            event is YUIEvent.Base && event.id == YUIEvent.LOADING -> {
                payButton.isEnabled = false
                progressWrapper.visibility = View.VISIBLE
                // INVISIBLE keeps the list's layout space while the progress view covers it.
                bottomSheetCardsRv.visibility = View.INVISIBLE
            }

            event is YUIEvent.Base && event.id == YUIEvent.BACK -> dismiss()
            event is YUIEvent.OrderCardsItemsEvent -> {
                payButton.isEnabled = true
                progressWrapper.visibility = View.GONE
                bottomSheetCardsRv.visibility = View.VISIBLE
                adapter.setItems(event.items)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
