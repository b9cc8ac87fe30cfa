/*
 * Builds the explicit intent that opens PayStoriesActivity, adding the search id extra only when
 * it is non-null; there are no parameters to validate.
 */
package com.selmetec.youla.stories.payment

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent

class PayStoriesIntent(private val searchId: String?) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent =
        Intent(context, PayStoriesActivity::class.java)
            .apply {
                searchId?.let {
                    putExtra(ExtraKeys.SEARCH_ID, it)
                }
            }

}
