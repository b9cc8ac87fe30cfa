/*
 * Shows a bottom sheet where the user edits a price, pre-filled from origPrice with a currency
 * suffix appended. A price text watcher keeps the latest field text in price. Both the keyboard
 * Done action and the apply button call applyPrice. applyPrice strips the suffix, turns the text
 * back into a number, publishes a PriceChanged event on uiEvents and then dismisses. costFormatter
 * must be injected before onDialogCreated runs, because initViews uses it straight away.
 */
package com.selmetec.youla.recognition.ui.views

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.recognition.R
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.PriceTextWatcher
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * A null origPrice is shown as 0, and the default of -1 is passed to the formatter unchanged.
 */
class ChangePriceDialog(private val origPrice: Long? = -1, title: String = ""): ParallaxBottomSheetDialogFragment(title), Injectable {
    override fun getLayoutRes() = R.layout.dialog_change_price

    private var priceEditText: EditText? = null
    private lateinit var suffix: String
    /**
     * Holds the last field text the watcher reported, suffix included. It stays null until the
     * watcher reports a change, and in that case applyPrice only dismisses.
     */
    private var price: String? = null
    /**
     * A PublishSubject gives subscribers only the events emitted after they subscribe, so callers
     * should subscribe before the dialog can be applied.
     */
    private val uiEventPublisher = PublishSubject.create<UIEvent>()
    val uiEvents: Observable<UIEvent> get() = uiEventPublisher

    @Inject
    lateinit var costFormatter : CostFormatter

    class PriceChanged(val newPrice: Long): UIEvent

    override fun onDialogCreated(v: View, dialog: Dialog) {
        initViews(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone, so a later showKeyboard call does
        // nothing.
        priceEditText = null
    }

    override fun showKeyboard() {
        priceEditText?.showKeyboard()
    }

    private fun initViews(v: View) {
        // suffix is assigned here before any listener that reads it exists, so applyPrice never
        // reaches the uninitialised lateinit.
        suffix = " " + getString(R.string.roubles_short)
        priceEditText = v.findViewById(R.id.price_et)
        PriceTextWatcher.setup(
            suffix,
            v.findViewById(R.id.price_et),
            object : PriceTextWatcher.OnPriceTextChangedListener {
                override fun onPriceTextChangedListener(s: String?) {
                    this@ChangePriceDialog.price = s
                }
            },
            v.findViewById<EditText>(R.id.price_et).currentTextColor
        )
        priceEditText?.setText(costFormatter.priceFormatter.format(origPrice ?: 0L, formatFreeString = false, strongNumber = true))
        v.findViewById<EditText>(R.id.price_et).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only IME Done is handled; returning false for any other action leaves it to the
                // default editor handling.
                var processed = false
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        applyPrice()
                        processed = true
                    }
                }
                return processed
            }
        })
        v.findViewById<EditText>(R.id.price_et).setHorizontallyScrolling(true)
        v.findViewById<Button>(R.id.apply_btn).apply {
            setText(R.string.recognition_change_price)
            setOnClickListener {
                applyPrice()
            }
        }
    }

    private fun applyPrice() {
        // Strips the currency suffix before parsing; any failure just closes the dialog
        price?.let {
            try {
                // The suffix length is cut from the end: with text "1500" plus the suffix, the
                // substring is "1500". Text shorter than the suffix, or unparsable text, throws
                // and is swallowed, so no event is sent.
                uiEventPublisher.onNext(PriceChanged(costFormatter.priceFormatter.deformatPrice(it.substring(0, it.length - suffix.length))))
            } catch (ignore: Throwable) {
            }
        }
        dismiss()
    }

}
