/*
 * Bottom sheet for picking a payment card from a horizontal list. Its view model, requested from
 * the factory for the hosting activity, drives it through UI events. A loading event hides the
 * list and disables the choose button, an items event fills the list and enables it again, and a
 * back event dismisses the sheet. Card taps and button clicks are sent back to the view model.
 * Subscriptions in both directions exist only between onStart and onStop.
 */
package com.selmetec.youla.features.order.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.component.DefaultBottomSheetDialog
import com.selmetec.youla.di.SlComponentProvider
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.user_cards.presentation.recycler.CreditCardsListAdapter
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OrderCardsBottomSheet constructor(
  context: Context
) : DefaultBottomSheetDialog(context) {
  @Inject
  lateinit var vmFactory: ViewModelFactory<OrderCardsBottomSheetVm>
  @Inject
  lateinit var imageLoader: ImageLoader
  private var stateSubscription: Disposable? = null
  private val viewModel: OrderCardsBottomSheetVm
  private val titleText: String
  private val chooseText: String
  private val cancelText: String
  /**
   * Views are looked up on first use, so none may be touched before setContentView in init; the !!
   * turns a missing id into an immediate crash.
   */
  private val cardsRecycler by lazyNone { findViewById<RecyclerView>(R.id.bottomSheetCardsRv)!! }
  private val headerText by lazyNone { findViewById<TextView>(R.id.bottomSheetHeaderTv)!! }
  private val cancelButton by lazyNone { findViewById<Button>(R.id.cancelButton)!! }
  private val payButton by lazyNone { findViewById<Button>(R.id.payButton)!! }
  private val progressWrapper by lazyNone { findViewById<View>(R.id.progressWrapper)!! }
  private val cardsAdapter: CreditCardsListAdapter
  private var eventsSubscription: Disposable? = null

  init {
    titleText = context.getString(R.string.choose_payment_card_title)
    chooseText = context.getString(R.string.choose)
    cancelText = context.getString(R.string.cancel_)
    // Injection must finish before vmFactory and imageLoader are read below; the application
    // context must implement SlComponentProvider or the cast throws.
    context.applicationContext.let {
      (it as SlComponentProvider).slComponent.inject(this)
    }
    // The context must be a FragmentActivity, or this cast throws during construction.
    viewModel = ViewModelRequest(
      vmFactory,
      OrderCardsBottomSheetVm::class.java
    ).of(context as FragmentActivity)

    setContentView(View.inflate(context, R.layout.fragment_bank_cards_bottom_sheet, null))
    headerText.text = titleText
    payButton.text = chooseText
    cancelButton.text = cancelText
    cardsAdapter = CreditCardsListAdapter(imageLoader, LayoutInflater.from(context))
    cardsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    cardsRecycler.adapter = cardsAdapter
    payButton.setOnClickListener { viewModel.setDefaultCard() }
    cancelButton.setOnClickListener { viewModel.onCancelButtonClicked() }
  }

  /**
   * Hands out the view model's choose stream as it is; the sheet itself closes only on a BACK
   * event.
   */
  fun observeClicks(): Observable<LegacyYUIEvent> = viewModel.chooseButtonClicked

  private fun showState(event: LegacyYUIEvent) {
    // Events that match no branch are ignored and leave the views unchanged.
    when {
      event is LegacyYUIEvent.Base && event.id == LegacyYUIEvent.LOADING -> {
        payButton.isEnabled = false
        progressWrapper.visibility = View.VISIBLE
        cardsRecycler.visibility = View.INVISIBLE
      }
      event is LegacyYUIEvent.Base && event.id == LegacyYUIEvent.BACK -> {
        dismiss()
      }
      event is LegacyYUIEvent.OrderCardsItemsEvent -> {
        payButton.isEnabled = true
        progressWrapper.visibility = View.GONE
        cardsRecycler.visibility = View.VISIBLE
        val items = event.items
        cardsAdapter.setItems(items)
        // Every items event replaces the whole list and redraws it.
        cardsAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // init is called on every start, not once per sheet.
    viewModel.init()
    stateSubscription = viewModel.getYUIEvent().subscribe { this.showState(it) }
    eventsSubscription = cardsAdapter.eventsFlowable.subscribe { viewModel.onCardClicked(it) }
  }

  override fun onStop() {
    super.onStop()
    // Stops state updates and card taps while stopped; onStart later creates fresh subscriptions
    // in these same fields.
    stateSubscription?.dispose()
    eventsSubscription?.dispose()
  }
}
