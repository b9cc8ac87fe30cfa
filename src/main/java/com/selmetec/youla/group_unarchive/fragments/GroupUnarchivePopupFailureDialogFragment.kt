/*
 * Shows the failure variant of the group-unarchive popup, reusing the same layout and view holder
 * but sending GroupUnarchiveUIEvent values to a GroupUnarchiveViewModel obtained against the
 * activity. The positive button sends Archive. The close button sends Finish, and any other
 * dismissal sends Finish from the listener installed in onActivityCreated; the dismissed flag
 * keeps the listener from repeating a Finish the close button already sent. As in the other popup,
 * data comes from getInstance arguments or saved state and is saved again for re-creation.
 */
package com.selmetec.youla.group_unarchive.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveUIEvent
import com.selmetec.youla.group_unarchive.view_holders.GroupUnarchivePopupViewHolder
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.views.RoundedDialog

import javax.inject.Inject

class GroupUnarchivePopupFailureDialogFragment : DialogFragment(), Injectable {

    /**
     * Shared by the arguments and the saved state, so either source can supply the data.
     */
    private val EXTRA_KEY_DATA = "group_unarchive_fragment.extra_key"

    lateinit var viewHolder: GroupUnarchivePopupViewHolder

    // Set by the close button so the dismiss listener does not send Finish a second time
    private var dismissed = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GroupUnarchiveViewModel>

    lateinit var viewModel: GroupUnarchiveViewModel

    lateinit var data: YAdapterItem.GroupUnarchivePopupItem

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val headerView =
            context!!.layoutInflater.inflate(R.layout.group_unarchive_popup, null)
        viewHolder = GroupUnarchivePopupViewHolder(headerView)

        val builder = RoundedDialog.Builder(context!!)
        builder.setHeaderView(headerView)
        builder.setPositiveButton(R.string.group_unarchive_get_to_archive, object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.handleEvent(GroupUnarchiveUIEvent.Archive())
            }
        })
        builder.setPositiveMediumTypeface()
        builder.setNegativeButton(R.string.close, object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // The flag is set before Finish is sent, so the dismiss listener already sees it
                // if that event leads to the dialog being dismissed.
                dismissed = true
                viewModel.handleEvent(GroupUnarchiveUIEvent.Finish())
            }
        })
        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) =
        super.onActivityCreated(savedInstanceState).apply {
            // Set after super.onActivityCreated has run. Because it replaces the dialog's dismiss
            // listener, it forwards to the fragment's own onDismiss so DialogFragment's dismissal
            // handling still happens.
            dialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    this@GroupUnarchivePopupFailureDialogFragment.onDismiss(dialog)
                    // Any dismissal other than the close button, including after Archive, leaves
                    // the flag false, so Finish is still sent.
                    if (!dismissed)
                        viewModel.handleEvent(GroupUnarchiveUIEvent.Finish())
                }

            })
            viewModel = ViewModelRequest(viewModelFactory, GroupUnarchiveViewModel::class.java)
                .of(activity!!)
            // Saved state wins over arguments; if both are absent, the empty Bundle yields null
            // and the exception is thrown.
            data = getBundle(savedInstanceState).getParcelable(EXTRA_KEY_DATA)
                ?: throw IllegalArgumentException("BonusDialogFragment must have data")
            viewHolder?.bind(data!!)
        }

    override fun onSaveInstanceState(outState: Bundle) =
        super.onSaveInstanceState(outState).apply {
            outState.putParcelable(EXTRA_KEY_DATA, data)
        }

    /**
     * Returns saved state, else arguments, else a new empty Bundle, never null.
     */
    private fun getBundle(savedInstanceState: Bundle?) =
        savedInstanceState ?: arguments ?: Bundle()

    companion object {

        // The popup item travels in the arguments so onActivityCreated can read it on first
        // creation.
        fun getInstance(data: YAdapterItem.GroupUnarchivePopupItem): GroupUnarchivePopupFailureDialogFragment {
            val fragment = GroupUnarchivePopupFailureDialogFragment()
            val args = Bundle()

            args.putParcelable(fragment.EXTRA_KEY_DATA, data)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
