/*
 * Builds the intent that opens ResumeActivity, packing mode, product id and after-call flag into
 * one parcelable extra, and rejects RESPOND requests with no product id.
 */
package com.selmetec.youla.resume.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.resume.domain.model.ResumeInitData
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.presentation.ResumeActivity

class ResumeIntent(
    private val mode: ResumeMode = ResumeMode.EDIT,
    private val productId: String? = null,
    private val isAfterCall: Boolean = false
) : YIntent() {

    override fun fillUpAndValidateParameters() {
        if (mode == ResumeMode.RESPOND) {
            // check throws IllegalStateException for a null or empty productId in RESPOND mode;
            // other modes accept a null id.
            check(!productId.isNullOrEmpty()) { "productId must be present in RESPOND mode" }
        }
    }

    override fun getTargetIntent(context: Context): Intent {
        val intent = Intent(context, ResumeActivity::class.java)
        val data = ResumeInitData(
            mode,
            productId,
            isAfterCall
        )
        // The key is the simple class name, which ResumeActivity uses to read the extra back.
        intent.putExtra(ResumeInitData::class.simpleName, data)

        return intent
    }
}
