// Stand-in for the verification SDK copy's missing country picker (the host may supply its own).
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog

interface SNSCountryPicker {

    /** A country by its code (e.g. "GB") and display name. */
    data class CountryItem(val code: String, val name: String) {
        companion object {
            /** The countries of a code-to-name map, in the map's order. */
            fun fromMap(countries: Map<String, String>): List<CountryItem> =
                countries.map { (code, name) -> CountryItem(code, name) }
        }
    }

    interface SNSCountryPickerCallBack {
        fun onItemSelected(item: CountryItem)
    }

    /**
     * Lets the user pick one of countries; the pick goes to callBack. A picker shown as a fragment
     * may instead post it as a fragment result under requestKey, in the bundle key resultKey.
     */
    fun pickCountry(
        context: Context,
        countries: List<CountryItem>,
        callBack: SNSCountryPickerCallBack,
        requestKey: String?,
        resultKey: String?,
    )

    companion object {
        /** A plain list dialog of the country names. */
        val Default: SNSCountryPicker = object : SNSCountryPicker {
            override fun pickCountry(
                context: Context,
                countries: List<CountryItem>,
                callBack: SNSCountryPickerCallBack,
                requestKey: String?,
                resultKey: String?,
            ) {
                AlertDialog.Builder(context)
                    .setItems(countries.map { it.name }.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        callBack.onItemSelected(countries[which])
                    }
                    .show()
            }
        }
    }
}

/** The flag of the country; this copy ships no flag images, so there is none. */
@Suppress("UNUSED_PARAMETER")
fun SNSCountryPicker.CountryItem.getFlagDrawable(context: Context): Drawable? = null
