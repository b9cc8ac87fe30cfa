/*
 * Parcelable outcomes. CANCEL also serves as the fallback when no result comes back.
 */
package com.selmetec.youla.faceverification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FaceVerificationResult : Parcelable
{
    CANCEL,
    PENDING_OR_ERROR,
    SUCCESS
}
