/*
 * Bottom sheet that lists the phone numbers of a PhotosInfo and reports the one tapped.
 * newInstance is the only place that sets the lateinit model, which onViewCreated reads. A tap
 * dismisses the sheet and hands the number to two receivers. The first is callback, which is the
 * host context when it implements OnPhoneClickListener and is cleared on detach. The second is the
 * target fragment, through onActivityResult with RESULT_OK.
 */
package ru.am.imageviewer.ui.fragments

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.am.imageviewer.R
import ru.am.imageviewer.databinding.FragmentOwnerPhonesBottomSheetBinding
import ru.am.imageviewer.model.PhotosInfo
import ru.am.kutils.adapter.BindingRecyclerAdapter

class OwnerPhonesBottomSheetFragment: BottomSheetDialogFragment() {

    var callback : OnPhoneClickListener? = null

    private var decoration: RecyclerView.ItemDecoration? = null
    private lateinit var model: PhotosInfo

    companion object {
        fun newInstance(photosInfo: PhotosInfo): OwnerPhonesBottomSheetFragment {
            return OwnerPhonesBottomSheetFragment().also {
                it.model = photosInfo
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnPhoneClickListener) {
            callback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_owner_phones_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (FragmentOwnerPhonesBottomSheetBinding.bind(view)) {
            // Hands the fragment's model to the data-binding layout so the layout's own bound
            // fields show it.
            this.model = this@OwnerPhonesBottomSheetFragment.model
            rvPhones.run {
                layoutManager = LinearLayoutManager(context)
                // The decoration is added only when one has been assigned before the view is
                // created.
                decoration?.let(::addItemDecoration)
                adapter = BindingRecyclerAdapter<_, ViewDataBinding>(
                        model!!.phones.toMutableList(),
                        R.layout.item_owner_phone
                ).apply {
                    // position indexes model.phones, the same order as the copy the adapter was
                    // built from, so the tapped row maps to its number.
                    onItemClickListener = { _, position ->
                        dismiss()
                        val phone = model!!.run { phones[position].phone }
                        callback?.onPhoneClick(phone)
                        targetFragment?.apply {
                            onActivityResult(
                                this@OwnerPhonesBottomSheetFragment.targetRequestCode,
                                Activity.RESULT_OK,
                                Intent().apply {
                                    // The target fragment reads the tapped number back under this
                                    // exact key.
                                    putExtra("OwnerPhonesBottomSheetFragment.EXTRA_PHONE", phone)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so a tap after detaching never reaches a host that is gone.
        callback = null
    }

    /**
     * Implemented by the host activity or context to receive the tapped number directly.
     */
    interface OnPhoneClickListener {
        fun onPhoneClick(phone: String)
    }
}
