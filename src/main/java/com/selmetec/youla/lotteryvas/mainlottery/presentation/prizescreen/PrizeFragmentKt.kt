/*
 * Builds a PrizeFragment whose arguments carry the PrizeDto under the key that onViewCreated
 * reads.
 */
@file:JvmName("PrizeFragmentKt")

package com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen

import android.os.Bundle
import androidx.fragment.app.Fragment

fun createPrizeFragment(prizeDto: PrizeDto): Fragment = PrizeFragment().apply {
    arguments = Bundle().apply {
        putParcelable(PrizeDto::class.simpleName, prizeDto)
    }
}
