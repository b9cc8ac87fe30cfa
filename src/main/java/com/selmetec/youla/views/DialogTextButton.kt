/*
 * Dialog button whose constructors all end in prepare, which inflates the layout into this view
 * and keeps its text view. bind sets the label and an int code, and clicks emits that code on each
 * tap.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.R
import com.selmetec.youla.views.rx.ClickObservable
import io.reactivex.Observable

class DialogTextButton : ConstraintLayout {
    lateinit var btnTextView: TextView
    private var code: Int = 0

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        prepare(context)
    }

    fun bind(code: Int, text: String) {
        this.code = code
        btnTextView.text = text
    }

    /**
     * code is read as each click is mapped, not when clicks() is called, so a later bind changes
     * what is emitted.
     */
    fun clicks(): Observable<Int> =
        ClickObservable(btnTextView)
            .map { code }

    private fun prepare(context: Context) {
        View.inflate(context, R.layout.alert_text_btn, this).apply {
            btnTextView = findViewById(R.id.button_tv)
        }
    }

}
