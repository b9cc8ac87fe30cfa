/*
 * Launch arguments for the active-seller landing: the analytics source, plus the activation time
 * and autoShow mode when it opens automatically.
 */
package com.selmetec.youla.activeseller.landing.domain.model

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.Parcelize

@Parcelize
class ActiveSellerInitData @JvmOverloads constructor(
        val source: Source,
        val activateStatusTime: Long = 0L,
        val autoShow: String? = null
) : Parcelable
