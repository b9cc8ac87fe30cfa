/*
 * Lets the user write a complaint about a given complaint object and hands the complaint and the
 * trimmed message back as the fragment's result. The complaint arrives through instance state and
 * is bound into the layout. The toolbar's send item runs the empty-text check and builds the
 * result bundle.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import ru.am.kutils.hideKeyboard
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.showSnackbar
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentComplaintBinding
import ru.albenix.amru.model.Complaint
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Util

class ComplaintFragment : AmBindingNavigationFragment<FragmentComplaintBinding>() {
    companion object {
        const val COMPLAINT_EXTRA = "complaint"
        const val MESSAGE_EXTRA = "message"
    }

    /**
     * Kept in instance state so it survives recreation; it must be assigned before onViewCreated
     * reads it.
     */
    var complaint: Complaint by lateinitInstanceState()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<out NavigationBuilder<*>> {
        layoutId = R.layout.fragment_complaint
        return navigation(lf)
                .toolbarTitleRes(R.string.complaint_send_complaint)
                .toolbarNavigationIcon(1)
                .menuRes(R.menu.menu_send_complaint, MenuActions.MenuActionItem.item(R.id.sendMenuItem, object : MenuAction {
                    override fun execute() {
                        sendComplaint()
                    }
                }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Inside apply, a bare complaint would mean the binding's own variable, so the
            // qualified receiver is needed to copy the fragment's value into the layout.
            complaint = this@ComplaintFragment.complaint

            // Posted so the keyboard request runs after the edit text is attached and laid out.
            etComplaint.post { Util.showKeyboard(etComplaint) }
        }
    }

    private fun sendComplaint() {
        // Trimming makes a message of only spaces count as empty, so it gets the snackbar rather
        // than being sent.
        val message = binding.etComplaint.text.toString().trim()
        if (message.isEmpty()) {
            binding.root.showSnackbar(R.string.complaint_send_error_empty)
        } else {
            activity?.apply {
                hideKeyboard()
            }
            // The result carries both values under the companion keys so the receiver can read
            // them back with the same constants.
            returnResult(bundleOf(
                    COMPLAINT_EXTRA bundleTo complaint,
                    MESSAGE_EXTRA bundleTo message))
        }
    }
}
