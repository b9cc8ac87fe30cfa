/*
 * Bottom sheet that opens a country picker and reports the country the user chose. newInstance
 * stores the AppConfig in the fragment arguments, and onViewCreated reads the country list back
 * out of them. When the dialog is shown, the sheet is stretched to the screen height and expanded.
 * A short delay after the view is created, the field's own selection dialog opens. Its callback
 * closes this sheet and passes the chosen Country, or null, to onCountrySelectedListener.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.postDelayed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

internal class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val APP_CONFIG = "config"
        const val TAG = "tag-country-picker"

        /**
         * The config goes into the arguments Bundle, so it is restored when the framework
         * recreates the fragment.
         */
        fun newInstance(appConfig: AppConfig): CountryPickerBottomSheet {
            return CountryPickerBottomSheet().apply {
                val args = Bundle()
                args.putParcelable(APP_CONFIG, appConfig)
                arguments = args
            }
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * This runs from the show listener because the sheet's design_bottom_sheet container can only
     * be found once the dialog is shown. The height is set first so that the expanded state fills
     * the screen.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = getScreenHeight()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    var onCountrySelectedListener: ((Country?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                expandBottomSheet(it as BottomSheetDialog)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.sns_country_bottom_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! means the fragment must be created through newInstance, or this line throws.
        val config = arguments?.getParcelable<AppConfig>(APP_CONFIG)!!
        val countryView = view.findViewById<SNSApplicantDataSelectionCountryFieldView>(R.id.sns_country_field)
        countryView.apply {
            // If countries is null, an empty map is used, which gives an empty list.
            items = Country.getCountriesFromMap(config.countries ?: emptyMap())
            value = ""
            // 100L / 2 gives a delay of 50 ms before the picker dialog opens.
            postDelayed(100L / 2) {
                showDialog { dlg ->
                    dismiss()
                    // The selection is matched by country name, and any value with no match is
                    // passed on as null.
                    val selectedCountry = items.find { it.countryName == value }
                    onCountrySelectedListener?.invoke(selectedCountry)
                }
            }
        }
    }
}
