/*
 * Shows a rounded dialog built from the group_unarchive_popup layout and forwards its two button
 * presses to a view model obtained against the host activity. The view holder is created in
 * onCreateDialog, but the view model and the parcelable popup data are resolved later in
 * onActivityCreated, and only then is the holder bound. Both button listeners use popupViewModel,
 * so they rely on that later step having run. Data enters through getInstance arguments and is
 * written back in onSaveInstanceState so it survives re-creation.
 */
package com.selmetec.youla.group_unarchive.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.view_holders.GroupUnarchivePopupViewHolder
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.RoundedDialog

import javax.inject.Inject

class GroupUnarchivePopupDialogFragment : DialogFragment(), Injectable {

    /**
     * The same key is used for the creation arguments and for saved state, so getBundle can read
     * the data from either.
     */
    private val EXTRA_KEY_DATA = "group_unarchive_fragment.extra_key"

    lateinit var viewHolder: GroupUnarchivePopupViewHolder

    @Inject
    lateinit var groupUnarchivePopupViewModelFactory: ViewModelFactory<GroupUnarchivePopupViewModel>

    lateinit var popupViewModel: GroupUnarchivePopupViewModel

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    lateinit var data: YAdapterItem.GroupUnarchivePopupItem

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val headerView =
            context!!.layoutInflater.inflate(R.layout.group_unarchive_popup, null)
        viewHolder = GroupUnarchivePopupViewHolder(headerView)
        val builder = RoundedDialog.Builder(context!!)
        builder.setHeaderView(headerView)
        // The positive button asks the view model to show the list of products to unarchive.
        builder.setPositiveButton(R.string.group_unarchive_show_products, object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                popupViewModel.showListUnarchive()
            }
        })
        builder.setPositiveMediumTypeface()
        // The negative button hands the dismissal to the view model through cancelPopup.
        builder.setNegativeButton(R.string.group_unarchive_remind_late, object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                popupViewModel.cancelPopup()
            }
        })
        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) =
        super.onActivityCreated(savedInstanceState).apply {
            // Obtained against the host activity rather than this fragment.
            popupViewModel = ViewModelRequest(groupUnarchivePopupViewModelFactory, GroupUnarchivePopupViewModel::class.java)
                .of(activity!!)
            // Saved state is preferred over arguments; with neither present, the empty Bundle
            // yields null and the exception is thrown.
            data = getBundle(savedInstanceState).getParcelable(EXTRA_KEY_DATA)
                ?: throw IllegalArgumentException("BonusDialogFragment must have data")
            viewHolder?.bind(data!!)
        }

    /**
     * Fails fast when the host context does not implement DisposableDelegate, before any dialog is
     * built.
     */
    override fun onAttach(context: Context) =
        super.onAttach(context).apply {
            if (context !is DisposableDelegate)
                throw IllegalStateException("activity not implement DisposableDelegate")
        }

    override fun onSaveInstanceState(outState: Bundle) =
        super.onSaveInstanceState(outState).apply {
            outState.putParcelable(EXTRA_KEY_DATA, data)
        }

    /**
     * Falls back through saved state, then arguments, then a new empty Bundle, so the caller never
     * receives null.
     */
    private fun getBundle(savedInstanceState: Bundle?) =
        savedInstanceState ?: arguments ?: Bundle()


    companion object {

        // Stores the popup item in the arguments so that a re-created fragment can read it back.
        fun getInstance(data: YAdapterItem.GroupUnarchivePopupItem): GroupUnarchivePopupDialogFragment {
            val fragment = GroupUnarchivePopupDialogFragment()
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
