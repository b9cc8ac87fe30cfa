// Stand-in for the verification SDK copy's missing terms-and-conditions sheet: it shows the given text, scrollable, with its links clickable.
package com.ixrevan.sns.presentation.dialogs.bottomsheet

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class TermsAndConditionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val text = TextView(context).apply {
            text = requireArguments().getCharSequence(ARG_TEXT)
            movementMethod = LinkMovementMethod.getInstance()
        }
        return ScrollView(context).apply { addView(text) }
    }

    companion object {
        private const val ARG_TEXT = "text"

        fun newInstance(text: CharSequence): TermsAndConditionsFragment =
            TermsAndConditionsFragment().apply { arguments = bundleOf(ARG_TEXT to text) }
    }
}
