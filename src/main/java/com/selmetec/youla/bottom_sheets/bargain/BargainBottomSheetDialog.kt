/*
 * Presents a bottom-anchored dialog for entering a price. PriceTextWatcher formats the field, and
 * the confirm button is enabled only while the watcher reports non-blank text. Confirming
 * deformats the text with costFormatter and passes the resulting Long to the listener before
 * dismissing. The keyboard is shown once the dialog appears and is hidden on every dismiss, since
 * both buttons go through dismiss().
 */
package com.selmetec.youla.bottom_sheets.bargain

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.PriceTextWatcher
import io.reactivex.disposables.CompositeDisposable

class BargainBottomSheetDialog(
        private val costFormatter: CostFormatter,
        context: Context
) : AppCompatDialog(context) {
    private val compositeDisposable = CompositeDisposable()

    private var onSelectListener: ((Long) -> Unit)? = null

    init {
        @SuppressLint("InflateParams")
        val view = View.inflate(context, R.layout.bottom_sheet_bargain, null)
        // Must run before any dialog findViewById call, including the priceEt getter and the
        // close-button lookup below; otherwise those lookups return null and the !! throws.
        setContentView(view)

        view.findViewById<TextComponent>(R.id.button_tc).setOnClickListener {
            val price = priceEt.text?.toString() ?: ""
            // An empty field leaves the dialog open and calls no listener.
            if (price.isEmpty()) return@setOnClickListener

            costFormatter.priceFormatter.deformatPrice(price).let { deformattedPrice ->
                onSelectListener?.invoke(deformattedPrice)
            }
            // Dismisses even when no listener is set.
            dismiss()
        }
        findViewById<ImageButton>(R.id.close_ib)!!.setOnClickListener {
            dismiss()
        }

        setOnShowListener {
            // Posted so that the selection and keyboard request run after the field is attached
            // and laid out; a selection at length() puts the cursor after any existing text.
            priceEt.post {
                priceEt.setSelection(priceEt.length())
                priceEt.showKeyboard()
            }
        }

        val onPriceTextChangedListener = object : PriceTextWatcher.OnPriceTextChangedListener {
            override fun onPriceTextChangedListener(price: String?) {
                updateButton(price)
            }
        }

        PriceTextWatcher.setup("", priceEt, onPriceTextChangedListener, priceEt.currentTextColor)
        // Starts disabled until the watcher reports a price.
        updateButton(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // Anchors the window to the bottom edge, drops the default background and stretches
            // the window to full width with content height.
            it.attributes.gravity = Gravity.BOTTOM
            it.setBackgroundDrawable(null)

            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun dismiss() {
        // Hides the keyboard first, while the field is still attached to the window.
        priceEt.hideKeyboard()
        super.dismiss()
    }


    override fun onDetachedFromWindow() {
        compositeDisposable.clear()

        super.onDetachedFromWindow()
    }

    override fun setTitle(title: CharSequence?) {
        // Writes into the layout's title view instead of the window title.
        findViewById<TextComponent>(R.id.title_tc)!!.apply { text = title }
    }

    override fun setTitle(titleId: Int) {
        findViewById<TextComponent>(R.id.title_tc)!!.apply { setText(titleId) }
    }

    fun setDescription(text: CharSequence?) {
        findViewById<TextComponent>(R.id.description_tc)!!.apply { setText(text) }
    }

    fun setDescription(@StringRes descriptionId: Int) {
        findViewById<TextComponent>(R.id.description_tc)!!.apply { setText(descriptionId) }
    }

    fun setOnSelectListener(onSelectListener: ((Long) -> Unit)?) {
        this.onSelectListener = onSelectListener
    }

    private fun updateButton(price: String?) {
        if (price.isNullOrBlank()) {
            // A blank price dims the button to 24% opacity and disables it; any other text
            // restores full opacity.
            findViewById<TextComponent>(R.id.button_tc)!!.alpha = 0.24f
            findViewById<TextComponent>(R.id.button_tc)!!.isEnabled = false
        } else {
            findViewById<TextComponent>(R.id.button_tc)!!.alpha = 1f
            findViewById<TextComponent>(R.id.button_tc)!!.isEnabled = true
        }
    }

    private val priceEt: EditText
        get() = findViewById<EditText>(R.id.price_et)!!
}
