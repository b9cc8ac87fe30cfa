// Stand-in for the verification SDK copy's missing country selection field: it holds the countries and the chosen name, and lets the user pick one in a list dialog.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.ixrevan.sns.core.common.Country

open class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var items: List<Country> = emptyList()

    /** The chosen country's name; empty when none is chosen. */
    var value: String = ""
        set(value) {
            field = value
            text = value
        }

    /** Shows the countries; a pick sets value, then onSelected gets the closed dialog. */
    fun showDialog(onSelected: (DialogInterface) -> Unit) {
        AlertDialog.Builder(context)
            .setItems(items.map { it.countryName }.toTypedArray()) { dialog, which ->
                value = items[which].countryName
                dialog.dismiss()
                onSelected(dialog)
            }
            .show()
    }
}
