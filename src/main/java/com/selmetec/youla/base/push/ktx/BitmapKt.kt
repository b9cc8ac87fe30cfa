/*
 * Wraps a nullable bitmap as action extra info, falling back to Empty when it is null.
 */
package com.selmetec.youla.base.push.ktx

import android.graphics.Bitmap
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo

fun Bitmap?.asActionAdditionalInfo() = this?.let { ActionAdditionalInfo.Image(this) } ?: ActionAdditionalInfo.Empty
