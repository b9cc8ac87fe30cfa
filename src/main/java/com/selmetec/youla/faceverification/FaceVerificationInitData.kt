/*
 * Parcelable launch arguments: a required previous source, an optional earlier source, an optional
 * success action, and a wait-for-confirmation flag that defaults to true.
 */
package com.selmetec.youla.faceverification

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.Parcelize

@Parcelize
class FaceVerificationInitData(
    val onSuccessAction: Action? = null,
    val prevSource: Source,
    val prevPrevSource: Source? = null,
    val isNeedWaitConfirm: Boolean = true,
) : Parcelable
