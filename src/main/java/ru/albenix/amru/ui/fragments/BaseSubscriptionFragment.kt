/*
 * Shared base for the email-entry subscription screens. Subclasses supply the toolbar title and
 * the continue-button text through the two abstract resource methods. This class uses the
 * subscription detail layout, gives the email field a two-colour hint and enables the continue
 * button only while the typed text passes email validation. The keyboard is hidden each time the
 * fragment stops.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.StringRes

import ru.am.kutils.sugar.textWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSubscriptionDetailBinding
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

abstract class BaseSubscriptionFragment : AmBindingNavigationFragment<FragmentSubscriptionDetailBinding>() {
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> = navigation(R.layout.fragment_subscription_detail)
        .toolbarTitleRes(titleId())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setText(btnContinueTextId())
        binding.detEmail.hint = hintText
        // Every text change runs updateContinueButton again, so the button follows the current
        // input; before the first edit it keeps whatever enabled state the layout gives it.
        binding.detEmail.addTextChangedListener(textWatcher().apply { afterTextChangedAction { updateContinueButton(it) } })
    }

    override fun onStop() {
        super.onStop()
        Util.hideKeyboard(activity!!)
    }

    //region Internal

    protected open fun updateContinueButton(email: CharSequence) {
        // Open so subclasses can change when the button is enabled; by default it is enabled only
        // for a valid email.
        binding.btnContinue.isEnabled = Validator.isValidEmail(email)
    }

    private val hintText: CharSequence
        get() {
            val emailStr = getString(R.string.email)
            // A space separates the label from the required marker; the span offsets below depend
            // on exactly one character sitting between them.
            val fullText = "$emailStr $REQUIRED_SYMBOL"
            val spannable = SpannableString(fullText)
            // Example: with a five-character label, fullText has seven characters; this span
            // colours indices 0 to 5 in the hint colour, and the space at index 5 stays
            // uncoloured.
            spannable.setSpan(
                ForegroundColorSpan(AndroidUtils.color(R.color.t_hint)),
                0,
                emailStr.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Continuing the example, this span starts at 6 and ends at 7, so only the asterisk is
            // red.
            spannable.setSpan(
                ForegroundColorSpan(AndroidUtils.color(R.color.red)),
                emailStr.length + 1,
                fullText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

    @StringRes
    protected abstract fun btnContinueTextId(): Int

    @StringRes
    protected abstract fun titleId(): Int

    //endregion

    companion object {
        private val REQUIRED_SYMBOL = "*"
    }
}
