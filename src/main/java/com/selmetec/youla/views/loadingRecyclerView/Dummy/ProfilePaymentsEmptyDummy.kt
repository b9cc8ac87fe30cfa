/*
 * Empty-list placeholder for the payments screen. Each constructor fills it with the ALL variant
 * right away, and setupDummy can later switch it to another tab.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy

import android.content.Context
import android.util.AttributeSet
import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.R

class ProfilePaymentsEmptyDummy : LRVEmptyDummy {

    constructor(context: Context) : super(context) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        prepare()
    }

    private fun prepare() {
        setupDummy(ProfilePaymentsTab.ALL)
    }

    /**
     * Sets only the image, title and description. Unlike the fillDummy in CommonErrorDummy, it
     * neither calls show nor touches a button.
     */
    private fun fillDummy(image: Int, name: Int, text: Int) {
        dummyImageView.setImageResource(image)
        dummyTitleTextView.setText(name)
        dummyDescriptionTextView.setText(text)
    }

    fun setupDummy(tab: ProfilePaymentsTab) {
        // All three branches use the same image and title, so switching tabs changes only the
        // description resource.
        when (tab) {
            ProfilePaymentsTab.ALL -> fillDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_all_description)
            ProfilePaymentsTab.ROUBLES -> fillDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_roubles_description)
            ProfilePaymentsTab.BONUSES -> fillDummy(R.drawable.pic_empty_operations, R.string.operation_list_is_empty, R.string.operation_list_is_empty_bonuses_description)
        }
    }

}
