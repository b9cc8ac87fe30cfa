/*
 * A screen shown after phone confirmation that only lets the user leave: the toolbar's navigation
 * icon and the confirm button both call onBackPressed. onCreate binds views from
 * activity_phone_confirmed and applies vertical insets to the root view. It then calls init, which
 * wires the button. createPhoneConfirmedIntent builds the explicit intent that opens this
 * activity.
 */
package com.selmetec.youla.features.product.details.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.activity.BaseActivity

@StabilityInferred(parameters = 0)
class PhoneConfirmedActivity : BaseActivity(R.layout.activity_phone_confirmed), Injectable {

    private lateinit var toolbar: TintToolbar
    private lateinit var confirmButton: Button
    private lateinit var descriptionView: TextView

    /**
     * init relies on confirmButton already being assigned in onCreate; calling it earlier would
     * throw UninitializedPropertyAccessException on the lateinit field.
     */
    private fun init() {
        bindConfirmButton()
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun bindConfirmButton() {
        confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TintToolbar>(R.id.toolbar).apply {
            toolbar = this
            setNavigationOnClickListener(::onNavigationClick)
        }

        confirmButton   = findViewById(R.id.button)
        descriptionView = findViewById(R.id.description_tc)

        // Only vertical insets are applied to the root, so system bars pad the top and bottom.
        findViewById<View>(R.id.root).applyInsets(sides = InsetsSides.VERTICAL)

        // Runs last so that every lateinit view is set before listeners are attached.
        init()
    }

}

fun createPhoneConfirmedIntent(context: Context): Intent = Intent(context, PhoneConfirmedActivity::class.java)
