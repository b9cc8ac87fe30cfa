/*
 * Shows a bank-card picker as a bottom-sheet dialog whose pay button is labelled with the price,
 * with the screen driven by a CreditCardsViewModel. Construction injects the factory, gets the
 * view model, passes it the sheet data and sends button clicks to it. Between onStart and onStop
 * the sheet draws each uiState and forwards card clicks from the adapter to the view model.
 * Callers read the payment result through observe().
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.CreditCardsListAdapter
import com.selmetec.youla.di.AppInjector
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.bank_cards.CardSelectedEvent
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.vm.CreditCardsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bank_cards_bottom_sheet.*

class CreditCardsBottomSheet(context: Context, private val data: CreditCardsBottomSheetData) :
        BottomSheetDialog(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreditCardsViewModel>

    private val roublesShort: String
    private val pay: String
    private val vm: CreditCardsViewModel
    private val adapter: CreditCardsListAdapter
    private var disposable: Disposable? = null

    init {
        // Injection has to run before the next statement reads the lateinit viewModelFactory, or
        // that read throws.
        AppInjector.getServiceLocator().inject(this)
        // A FragmentActivity context gets the view model through ViewModelRequest for that
        // activity, while any other context gets a fresh instance from the factory.
        vm = if (context is FragmentActivity) ViewModelRequest(viewModelFactory, CreditCardsViewModel::class.java).of(context)
        else viewModelFactory.create(CreditCardsViewModel::class.java)
        vm.init(data)
        val root = View.inflate(context, R.layout.fragment_bank_cards_bottom_sheet, null)
        roublesShort = context.resources.getString(R.string.roubles_short)
        pay = context.resources.getString(R.string.bank_card_button_pay)
        // The synthetic references used below (bottomSheetCardsRv, payButton, cancelButton)
        // resolve against the dialog content, so they only work after this call.
        setContentView(root)

        val inflater = LayoutInflater.from(context)
        adapter = CreditCardsListAdapter(inflater)
        bottomSheetCardsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bottomSheetCardsRv.adapter = adapter

        payButton.setOnClickListener { vm.onPayButtonClicked() }
        cancelButton.setOnClickListener { vm.onCancelButtonClicked() }
    }

    override fun onStart() {
        super.onStart()

        // Each onStart creates new subscriptions, and the previous ones were already disposed in
        // onStop.
        val stateDisposable = vm.uiState.subscribe { updateVisible(it) }
        val cardsDisposable = adapter.eventsFlowable.subscribe { vm.onCardClicked(it) }
        // Wrapping both subscriptions lets onStop release them with a single dispose call.
        disposable = CompositeDisposable(stateDisposable, cardsDisposable)
    }


    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    // The stream comes straight from the view model, so it is not limited by the onStart/onStop
    // subscription window.
    fun observe(): Observable<CardSelectedEvent> = vm.payButtonClicked

    private fun updateVisible(state: BottomSheetState) {
        // The label is rebuilt for every state, Loading included, so the price shows before the
        // cards arrive.
        val totalPrice = TypeFormatter.formatCost("", roublesShort, state.price.toDouble())
        payButton.text = "$pay $totalPrice"

        when (state) {
            is BottomSheetState.Loading -> {
                payButton.isEnabled = false
                progressWrapper.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the list's space in the layout while the
                // progress view is shown.
                bottomSheetCardsRv.visibility = View.INVISIBLE
            }
            is BottomSheetState.Items -> {
                payButton.isEnabled = true
                progressWrapper.visibility = View.GONE
                bottomSheetCardsRv.visibility = View.VISIBLE
                adapter.setItems(state.items)
                // Every Items state replaces the whole list, so the adapter is fully refreshed.
                adapter.notifyDataSetChanged()
            }
            is BottomSheetState.Close -> dismiss()
        }
    }
}
