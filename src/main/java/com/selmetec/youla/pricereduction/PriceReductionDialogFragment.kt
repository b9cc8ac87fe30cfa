/*
 * Runs a bottom-sheet dialog for entering a reduced price. The view sends UI events to the
 * ViewModel: creation with the original price and config, price text changes, Done and publish
 * clicks, and the suggestion adapter's own events. The ViewModel sends back view states, one-shot
 * list effects and route events. initViews fills the nullable view and adapter fields, and
 * onActivityCreated subscribes to the streams through safe calls, so a field that is still null is
 * skipped. onDestroyView disposes all four subscriptions and clears the view fields.
 */
package com.selmetec.youla.pricereduction

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.R
import com.selmetec.youla.bottom_sheets.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.interfaces.RouteEventConsumer
import com.selmetec.youla.models.UnarchivePriceDropConfig
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.PriceTextWatcher
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PriceReductionDialogFragment(
    title: String,
    private val sourceScreen: SourceScreen?,
    private val price: Long,
    private val priceDropConfig: UnarchivePriceDropConfig
) : ParallaxBottomSheetDialogFragment(title), Injectable {

    private var priceEditText: EditText? = null
    private var oldPriceTextView: TextView? = null

    private var rv: RecyclerView? = null
    private var adapter: SuggestionPriceAdapter? = null

    private var viewStateDisposable: Disposable? = null
    private var clicksDisposable: Disposable? = null
    private var viewEffectDisposable: Disposable? = null
    private var routeEventDisposable: Disposable? = null

    @Inject
    protected lateinit var viewModelFactory: ViewModelFactory<PriceReductionViewModel>

    private lateinit var viewModel: PriceReductionViewModel

    /**
     * Fragments recreated by the system need a public no-argument constructor; this one passes an
     * empty title, no source screen, a price of -1 and a config with an empty list.
     */
    @Suppress("unused")
    constructor() : this("", null, -1, UnarchivePriceDropConfig(emptyList(), 1))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PriceReductionViewModel::class.java]

        // The earlier subscription is disposed before replacing it, so repeated calls don't stack
        // subscribers; suggestion events are subscribed only if initViews has already set the
        // adapter.
        clicksDisposable?.dispose()
        clicksDisposable = adapter?.events?.subscribe(viewModel)

        viewStateDisposable?.dispose()
        viewStateDisposable =
            viewModel.viewStateFlowable
                .subscribe { viewState ->

                    val newText = viewState.priceText

                    val currentText = priceEditText?.text?.toString()
                    // The text is replaced only when it differs, so a state echoing what the user
                    // typed (for example "150" after typing "150") doesn't reset the cursor or
                    // re-trigger the price watcher.
                    if (newText != currentText) {
                        priceEditText?.setText(viewState.priceText)
                    }

                    oldPriceTextView?.isVisible = viewState.showOldPrice

                    // Same guard for the old price, avoiding redundant text updates on every
                    // state.
                    if (viewState.oldPriceText != oldPriceTextView?.text) {
                        oldPriceTextView?.text = viewState.oldPriceText
                    }

                    adapter?.setItems(viewState.items)
                }

        viewEffectDisposable?.dispose()
        // Effects drive item-level notifications and scrolling that a full state update can't
        // express.
        viewEffectDisposable = viewModel.viewEffects
            .subscribe { effect ->
                when (effect) {
                    is PriceReductionViewEffect.NotifyItemChanged
                    -> adapter?.notifyItemChanged(effect.pos)
                    is PriceReductionViewEffect.NotifyDatasetChanged
                    -> adapter?.notifyDataSetChanged()
                    is PriceReductionViewEffect.SmoothScrollToPosition
                    -> rv?.smoothScrollToPosition(effect.pos)
                }
            }

        val parent = parentFragment
        // Route events are forwarded only when the parent fragment consumes them; otherwise they
        // are never subscribed.
        if (parent is RouteEventConsumer) {
            routeEventDisposable?.dispose()
            routeEventDisposable = viewModel.getRouteEvents().subscribe(parent)
        }

        // Sent after all subscriptions are in place, so whatever the ViewModel emits in response
        // is already observed.
        viewModel.accept(PriceReductionUiEvent.Created(price, priceDropConfig))
    }

    override fun onDialogCreated(v: View, dialog: Dialog) {
        initViews(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewStateDisposable?.dispose()
        clicksDisposable?.dispose()
        viewEffectDisposable?.dispose()
        routeEventDisposable?.dispose()

        // Views are released after disposal, so no subscription callback can touch a destroyed
        // view.
        priceEditText = null
        oldPriceTextView = null
        rv = null
        adapter = null
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(v: View) {

        priceEditText = v.findViewById(R.id.price_et)
        oldPriceTextView = v.findViewById(R.id.old_price_tv)

        rv = v.findViewById(R.id.price_suggestion_rv)

        @Suppress("SetTextI18n")
        v.findViewById<TextView>(R.id.rub_tv).text = " ${v.findViewById<TextView>(R.id.rub_tv).text}"

        v.findViewById<ConstraintLayout>(R.id.et_wrapper_cl).setOnClickListener {
            v.findViewById<EditText>(R.id.price_et).showKeyboard()
        }

        // Adds strike-through to the old price while keeping the paint's existing flags.
        v.findViewById<TextView>(R.id.old_price_tv).paint.flags = v.findViewById<TextView>(R.id.old_price_tv).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val publish = v.findViewById<Button>(R.id.price_reduction_publish_bt)
        publish.setOnClickListener {
            viewModel.accept(PriceReductionUiEvent.ApplyClick(sourceScreen))
        }

        PriceTextWatcher.setup(
            "",
            v.findViewById(R.id.price_et),
            object : PriceTextWatcher.OnPriceTextChangedListener {
                override fun onPriceTextChangedListener(s: String?) {
                    viewModel.accept(PriceReductionUiEvent.TextChanged(s))
                }
            },
            v.findViewById<EditText>(R.id.price_et).currentTextColor
        )

        // Done dispatches DoneClick and returns true to consume the action; other actions return
        // false and keep their default handling.
        v.findViewById<EditText>(R.id.price_et).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.accept(PriceReductionUiEvent.DoneClick(sourceScreen))
                    true
                }
                else -> false
            }
        }

        // Keeps a long price on one line, scrolling sideways instead of wrapping.
        v.findViewById<EditText>(R.id.price_et).setHorizontallyScrolling(true)

        publish.setText(R.string.publish)

        val inflater = LayoutInflater.from(context)

        // This local adapter is assigned to the field only at the end of initViews, after the
        // RecyclerView is configured.
        val adapter = SuggestionPriceAdapter(inflater)

        v.findViewById<RecyclerView>(R.id.price_suggestion_rv).apply {
            layoutManager = LinearLayoutManager(this@PriceReductionDialogFragment.context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }

        val divider = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.divider_8_vertical
            )?.let {
                divider.setDrawable(it)
            }
        }
        v.findViewById<RecyclerView>(R.id.price_suggestion_rv).addItemDecoration(divider)
        (v.findViewById<RecyclerView>(R.id.price_suggestion_rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        this.adapter = adapter
    }

    override fun getLayoutRes() = R.layout.dialog_price_reduction
    /**
     * Left empty, so the keyboard opens only when the price wrapper is tapped.
     */
    override fun showKeyboard() {}
}
