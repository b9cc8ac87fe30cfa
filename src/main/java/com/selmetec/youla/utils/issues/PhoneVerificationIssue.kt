/*
 * Writes diagnostic breadcrumbs about phone verification and opening the product create or edit
 * page to an error report holder. Server detail failures go to Timber wrapped as a dedicated
 * exception that carries the phone number.
 */
package com.selmetec.youla.utils.issues

import android.app.Activity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.utils.timber.ErrorReportHolder
import timber.log.Timber

object PhoneVerificationIssue {
    fun logIssue(
        throwable: Throwable,
        phone: String
    ) {
        // Any other throwable type is ignored and nothing is logged.
        if (throwable is ServerDetailException) {
            Timber.e(PhoneVerificationIssueException("Phone: $phone. ${throwable.message}"))
        }
    }

    fun logOpenCreateEditProduct(errorReportHolder: ErrorReportHolder, isEdit: Boolean, isRestore: Boolean) {
        errorReportHolder.log("Open ${if (isEdit) "edit" else "create"} product page. IsRestore: $isRestore")
    }

    fun logOpenPhoneVerificationScreen(errorReportHolder: ErrorReportHolder) {
        errorReportHolder.log("Open PhoneVerification page")
    }

    fun logPhoneVerified(
        errorReportHolder: ErrorReportHolder,
        newUser: UserEntity,
        cachedUser: UserEntity?,
        source: AccountCacheSource
    ) {
        // A null cached user goes to the second branch unless the new flag is itself null, and its
        // old value is then logged as null.
        if (newUser.isPhoneVerified == cachedUser?.isPhoneVerified) {
            errorReportHolder.log("Set isPhoneVerified = '${newUser.isPhoneVerified}'. Source: ${source.getSource()}")
        } else {
            errorReportHolder.log("Set isPhoneVerified = '${newUser.isPhoneVerified}' BUT old = '${cachedUser?.isPhoneVerified ?: "null" }'. Source: ${source.getSource()}")
        }
    }

    fun logPhoneVerifiedResult(errorReportHolder: ErrorReportHolder, resultCode: Int) {
        // Any code other than RESULT_OK, including custom result codes, is logged as cancelled.
        errorReportHolder.log("PhoneVerifiedResult: ${if (resultCode == Activity.RESULT_OK) "success" else "cancelled"}")
    }

    class PhoneVerificationIssueException(message: String) :
        Exception(message)
}
