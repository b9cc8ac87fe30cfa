/*
 * Parcelable state of the lottery landing screen, so the view model can keep it in the
 * SavedStateHandle; prevSource defaults to a Source for the DEFAULT screen.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.models.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryLandingViewState(
    val description: String,
    val status: LotteryStatus,
    val policyUrl: String,
    val title: String,
    val buttonText: String,
    val prevSource: Source = Source(Source.Screen.DEFAULT)
) : ViewState, Parcelable
