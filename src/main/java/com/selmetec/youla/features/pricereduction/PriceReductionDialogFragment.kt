/*
 * Bottom-sheet dialog where the user enters a reduced price, with a struck-through old price and a
 * horizontal row of suggested prices. Views are bound when the dialog is created. Once the
 * activity exists, the view model's state, one-off effects and route events are subscribed, and
 * then a Created event with the price and drop config starts it. Text edits, suggestion taps, the
 * apply button and the keyboard Done action are all sent to the view model as events. Rendering
 * writes state back only where it differs from what is shown.
 */
package com.selmetec.youla.features.pricereduction

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig
import com.selmetec.youla.design.component.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.router.RouteEventConsumer
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The defaults give an empty title, no source screen, a price of -1 and a drop config with an
 * empty list. The price and the config reach the view model only through the Created event.
 */
class PriceReductionDialogFragment(
    title: String = "",
    private val sourceScreen: SourceScreen? = null,
    private val price: Long = -1,
    private val priceDropConfig: UnarchivePriceDropConfig = UnarchivePriceDropConfig(
        emptyList(),
        1
    )
) :
    ParallaxBottomSheetDialogFragment(R.layout.dialog_price_reduction, title),
    Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory<PriceReductionViewModel>

    private lateinit var viewModel: PriceReductionViewModel

    /**
     * Each subscription is kept so it can be disposed before it is replaced and again in
     * onDestroyView.
     */
    private var viewStateDisposable: Disposable? = null
    private var viewEffectDisposable: Disposable? = null
    private var routeDisposable: Disposable? = null
    private var eventsDisposable: Disposable? = null

    /**
     * View references are nulled in onDestroyView, so later state or effects fall through the safe
     * calls and do nothing.
     */
    private var priceEditText: EditText? = null
    private var oldPriceTextView: TextView? = null
    private var suggestionsRecyclerView: RecyclerView? = null
    private var suggestionAdapter: SuggestionPriceAdapter? = null

    /**
     * This runs before onActivityCreated, so the suggestion adapter already exists when its events
     * are subscribed there.
     */
    override fun onDialogCreated(view: View, dialog: Dialog) {
        initViews(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment's own store, not to the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PriceReductionViewModel::class.java)

        // Each subscription is disposed before it is replaced, so running this again does not
        // leave duplicate subscribers.
        eventsDisposable?.dispose()
        // Suggestion taps are fed straight into the view model. If the adapter is null, no
        // subscription is made.
        eventsDisposable = suggestionAdapter?.events?.subscribe(viewModel)
        viewStateDisposable?.dispose()
        viewStateDisposable = viewModel.viewStateFlowable.subscribe(this::renderState)
        viewEffectDisposable?.dispose()
        viewEffectDisposable = viewModel.viewEffects.subscribe(this::handleViewEffect)

        // Route events are forwarded only when the parent fragment consumes them, and otherwise
        // they are not subscribed.
        parentFragment?.apply {
            if (this is RouteEventConsumer) {
                routeDisposable?.dispose()
                routeDisposable = (viewModel as BaseVm<*>).routeEvents.subscribe(this)
            }
        }

        // Sent last so the state the view model emits in reply reaches subscribers that are
        // already attached.
        viewModel.accept(PriceReductionUiEvent.Created(price, priceDropConfig))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewStateDisposable?.dispose()
        eventsDisposable?.dispose()
        viewEffectDisposable?.dispose()
        routeDisposable?.dispose()

        priceEditText = null
        oldPriceTextView = null
        suggestionsRecyclerView = null
        suggestionAdapter = null
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(v: View) {
        val priceEditText = v.findViewById<EditText>(R.id.price_et)
        val suggestionsRecyclerView = v.findViewById<RecyclerView>(R.id.price_suggestion_rv)
        val oldPriceTextView = v.findViewById<TextView>(R.id.old_price_tv)
        val rubTextView = v.findViewById<TextView>(R.id.rub_tv)

        this.priceEditText = priceEditText
        this.oldPriceTextView = oldPriceTextView
        this.suggestionsRecyclerView = suggestionsRecyclerView

        // Добавление пробела слева для того, чтобы иметь отступ между
        // числом и скобкой валюты
        rubTextView.text = " ${rubTextView.text}"

        // Tapping anywhere on the wrapper focuses the price field and shows the keyboard.
        v.findViewById<View>(R.id.et_wrapper_cl).setOnClickListener { onPriceWrapperClick(priceEditText, it) }
        oldPriceTextView.paint.flags = oldPriceTextView.paint.flags or STRIKE_THRU_TEXT_FLAG
        // The apply button comes from the base dialog and may be absent, which is why it is called
        // null-safely.
        applyBtn?.setOnClickListener { onApplyClick(it) }
        // Each text change in the price field is forwarded as a TextChanged event through
        // onPriceTextChanged.
        PriceTextWatcher.setup("", priceEditText, priceEditText.currentTextColor, ::onPriceTextChanged)
        priceEditText.setOnEditorActionListener { textView, i, event -> onEditorAction(textView, i, event) }
        // With horizontal scrolling on, a long price stays on one line instead of wrapping.
        priceEditText.setHorizontallyScrolling(true)

        applyBtn?.setText(R.string.publish)

        suggestionAdapter = SuggestionPriceAdapter(LayoutInflater.from(context))
        suggestionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PriceReductionDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = suggestionAdapter
            // The divider keeps its default look if the context or the drawable is missing.
            DividerItemDecoration(this@PriceReductionDialogFragment.context, LinearLayoutManager.HORIZONTAL).apply {
                this@PriceReductionDialogFragment.context?.let { ctx ->
                    ContextCompat.getDrawable(ctx, R.drawable.suggestions_divider)?.let {
                        setDrawable(it)
                    }
                }
                addItemDecoration(this)
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun onPriceWrapperClick(priceEditText: EditText, v: View) {
        priceEditText.showKeyboard()
    }

    private fun onApplyClick(v: View) {
        viewModel.accept(PriceReductionUiEvent.ApplyClick(sourceScreen))
    }

    private fun onPriceTextChanged(priceText: String) {
        viewModel.accept(PriceReductionUiEvent.TextChanged(priceText))
    }

    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done is consumed here, while any other action returns false so the system handles it.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.accept(PriceReductionUiEvent.DoneClick(sourceScreen))
            true
        } else false
    }

    private fun renderState(state: PriceReductionViewState) {
        // Setting equal text would fire the price watcher again, sending another TextChanged, and
        // would reset the cursor.
        if (state.priceText != priceEditText?.text?.toString()) {
            priceEditText?.setText(state.priceText)
        }

        oldPriceTextView?.isVisible = state.showOldPrice
        if (state.oldPriceText != oldPriceTextView?.text) {
            oldPriceTextView?.text = state.oldPriceText
        }

        // Item-level refreshes and scrolling come separately through the view effects below.
        suggestionAdapter?.setItems(state.items)
    }

    private fun handleViewEffect(effect: PriceReductionViewEffect) {
        when (effect) {
            is PriceReductionViewEffect.NotifyItemChanged -> suggestionAdapter?.notifyItemChanged(effect.pos)
            is PriceReductionViewEffect.NotifyDatasetChanged -> suggestionAdapter?.notifyDataSetChanged()

            is PriceReductionViewEffect.SmoothScrollToPosition -> suggestionsRecyclerView?.smoothScrollToPosition(effect.pos)
        }
    }
}
