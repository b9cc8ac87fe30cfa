/*
 * Empty-state view for the payments list whose image and texts follow the selected
 * ProfilePaymentsTab. Each constructor ends by showing the ALL variant, so the view has content
 * before any tab is set. setupDummy can be called again later to switch the texts. showDummy
 * writes to image and text views inherited from LRVEmptyDummy, so it depends on the superclass
 * constructor having made them ready.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.R
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.ALL
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.BONUSES
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab.ROUBLES

class ProfilePaymentsEmptyDummy : LRVEmptyDummy {

    constructor(context: Context) : super(context) {
        applyDefaultTab()
    }

    constructor(
            context: Context,
            attrs: AttributeSet
    ) : super(context, attrs) {
        applyDefaultTab()
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyDefaultTab()
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        applyDefaultTab()
    }

    private fun applyDefaultTab() {
        setupDummy(ALL)
    }

    /**
     * The resource annotations let lint check that callers pass drawable and string ids.
     */
    private fun showDummy(@DrawableRes imageRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int) {
        dummyImageView.setImageResource(imageRes)
        dummyTitleTextView.setText(titleRes)
        dummyDescriptionTextView.setText(descriptionRes)
    }

    fun setupDummy(tab: ProfilePaymentsTab) {
        // All three tabs use the same image and title and differ only in the description text.
        when (tab) {
            ALL -> showDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_all_description)
            ROUBLES -> showDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_roubles_description)
            BONUSES -> showDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_bonuses_description)
        }
    }
}
