/*
 * Shows a dialog with a title, a message and a set of coded buttons built from a YDialogModel, and
 * reports which button was tapped. Each button's click stream is forwarded into clicksProxy, so
 * callers subscribe there and receive the code of the pressed button.
 */
package com.selmetec.youla.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.selmetec.youla.R
import com.selmetec.youla.models.YDialogModel
import com.selmetec.youla.views.DialogTextButton
import io.reactivex.subjects.PublishSubject

class NetworkDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Receives the Int codes that the dialog's buttons emit on click.
     */
    val clicksProxy = PublishSubject.create<Int>()

    private val titleTv: TextView
    private val descriptionTv: TextView
    private val buttonsLayout: ViewGroup

    init {
        @SuppressLint("InflateParams")
        val customTitle = View.inflate(context, R.layout.network_dialog_layout, null)
        setContentView(customTitle)

        titleTv = customTitle.findViewById(R.id.title_tv)
        descriptionTv = customTitle.findViewById(R.id.description_tv)
        buttonsLayout = customTitle.findViewById(R.id.buttons_group)
    }

    fun show(model: YDialogModel) {
        show()
        titleTv.text = model.title
        descriptionTv.text = model.message
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // Buttons are added in the order of model.buttons, with each pair giving the code first
        // and the label second. All buttons share one layout params instance that fills the width.
        model.buttons.forEach {
            attachNewButton(it.first, it.second) { v -> buttonsLayout.addView(v, layoutParams) }
        }
    }

    private fun attachNewButton(code: Int, text: String, addFunction: (View) -> Unit) {
        context?.let {
            DialogTextButton(it).apply {
                bind(code, text)
                // Forwards this button's clicks into the shared subject.
                clicks().subscribe(clicksProxy)
            }.also(addFunction)
        }
    }
}
