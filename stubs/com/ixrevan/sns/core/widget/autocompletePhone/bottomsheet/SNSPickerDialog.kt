// Stand-in for the verification SDK copy's missing list picker dialog and the item it posts back.
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize

open class SNSPickerDialog : DialogFragment() {

    /** A picked entry, posted back as a fragment result. */
    @Parcelize
    data class Item(val id: String, val title: String) : Parcelable
}
