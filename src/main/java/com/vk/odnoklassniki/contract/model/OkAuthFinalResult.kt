package com.vk.odnoklassniki.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Результат завершения авторизации через ОК.
 */
@Parcelize
open class OkAuthFinalResult : Parcelable
