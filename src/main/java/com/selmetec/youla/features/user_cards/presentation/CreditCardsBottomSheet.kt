/*
 * Shows a dialog with a horizontal list of bank cards and a pay button, driven by
 * CreditCardsViewModel. Construction injects dependencies, initialises the view model, inflates
 * the layout and routes button clicks to the view model. While the dialog is started, it renders
 * each uiState emission and forwards adapter card clicks to the view model. onStop disposes both
 * subscriptions, and callers receive the chosen card through observe().
 */
package com.selmetec.youla.features.user_cards.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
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
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.TypeFormatter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Диалог с банковскими картами
 */

class CreditCardsBottomSheet(context: Context,
                     data: CreditCardsBottomSheetData
    ) : DefaultBottomSheetDialog(context) {

    @Inject
    lateinit var imageLoader : ImageLoader
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreditCardsViewModel>

    /**
     * Views are looked up lazily on first access, which happens after setContentView in init, so
     * findViewById sees the inflated layout; the !! throws if an id is missing from it.
     */
    private val recyclerView by lazyNone { findViewById<RecyclerView>(R.id.bottomSheetCardsRv)!! as RecyclerView }
    private val cancelButton by lazyNone { findViewById<View>(R.id.cancelButton)!! }
    private val payButton by lazyNone { findViewById<Button>(R.id.payButton)!! }
    private val progressWrapper by lazyNone { findViewById<View>(R.id.progressWrapper)!! }

    private val viewModel : CreditCardsViewModel
    private val cardsAdapter: CreditCardsListAdapter
    /* текущее состояние [BottomSheet] */
    private var currentState: BottomSheetState? = null
    private val currencySymbol: String
    private val payButtonText: String
    private var disposable: Disposable? = null

    init {

        // The application context must implement SlComponentProvider or the cast throws; injection
        // runs first because the lateinit imageLoader and viewModelFactory are read further down.
        context.applicationContext.let {
            (it as SlComponentProvider).slComponent.inject(this)
        }

        /* берем [CreditCardsViewModel] из activity или создаем напрямую */
        viewModel =
                if(context is FragmentActivity) {
                    //инжектим вьюмодель как scoped зависимость для activity
                    context.let{ ViewModelRequest(viewModelFactory, CreditCardsViewModel::class.java).of(it) }
                } else {
                    // Outside a FragmentActivity the view model comes straight from the factory
                    // and is not looked up in any activity scope.
                    viewModelFactory.create(CreditCardsViewModel::class.java)
                }
        // Runs on every construction, so when the view model is shared through the activity, each
        // new dialog reinitialises that same instance with its own data.
        viewModel.init(data)

        /* инфлейтим диалог*/
        val dialogView = View.inflate(context, R.layout.fragment_bank_cards_bottom_sheet, null)

        currencySymbol = context.resources.getString(R.string.rub_currency_symbol)
        payButtonText = context.resources.getString(R.string.bank_card_button_pay)

        setContentView(dialogView)

        /* настраиваем recyclerview адаптером  */
        val inflater = LayoutInflater.from(context)
        cardsAdapter = CreditCardsListAdapter(imageLoader.let { it }, inflater)
        recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = cardsAdapter

        /* устанавливаем колбеки нажатий на кнопки */
        payButton.setOnClickListener { viewModel.onPayButtonClicked() }
        cancelButton.setOnClickListener { viewModel.onCancelButtonClicked() }

    }

    private fun render(state: BottomSheetState) {

        currentState = state

        // The label is rebuilt for every state; Close carries price 0, so the text is set with a
        // zero cost just before the dialog is dismissed.
        payButton.text = "$payButtonText ${TypeFormatter.formatCost("", currencySymbol, state.price.toDouble())}"

        /* состояния ади загрузке*/
        if (state is BottomSheetState.Loading) {
            payButton.isEnabled = false
            progressWrapper.visibility = View.VISIBLE
            // INVISIBLE keeps the list's space in the layout while the progress view shows, and
            // pay stays disabled until an Items state arrives.
            recyclerView.visibility = View.INVISIBLE
        }
        /* состояние с загруженным списком карт */
        else if (state is BottomSheetState.Items) {
            payButton.isEnabled = true
            progressWrapper.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Each Items state replaces the adapter's whole list and redraws it.
            cardsAdapter.setItems(state.items)
            cardsAdapter.notifyDataSetChanged()

        }
        /* закрытие диалога */
        else if (state is BottomSheetState.Close) {
            // Dismissing stops the dialog, and onStop then disposes the subscriptions.
            this.dismiss()
        }
    }

    /* события нажатия кнопки оплаты с выбранной картой */
    fun observe() : Observable<CardSelectedEvent> {
        // The stream is returned as is; callers own their subscription, and onStop does not
        // dispose it.
        return viewModel.payButtonClicked
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        /* подписываемся на [BottomSheetState] */
        val stateDisposable = viewModel.uiState.subscribe(
            {
                state -> render(state)
            })

        /* подписываемся на быбор карты */
        val cardsDisposable = cardsAdapter.eventsFlowable.subscribe {
            event -> viewModel.onCardClicked(event)
        }
        // Both subscriptions are grouped so a single dispose in onStop ends them; each onStart
        // replaces the field with a new group.
        disposable = CompositeDisposable(stateDisposable, cardsDisposable)


    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }


}
