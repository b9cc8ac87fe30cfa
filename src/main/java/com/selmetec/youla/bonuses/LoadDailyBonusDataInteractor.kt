/*
 * Builds the bonus dialog content from one of two text sets, chosen by the wheelOfFortune A/B
 * flag. Both branches map a title and description into a BonusDataItem.
 */
package com.selmetec.youla.bonuses

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.texts.DailyBonusTexts
import com.selmetec.youla.models.texts.WheelFortuneTexts
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.repository.text.TextRepository
import io.reactivex.Single
import javax.inject.Inject

class LoadDailyBonusDataInteractor @Inject constructor(
        private val textsRepository: TextRepository,
        private val abConfigProvider: AbConfigProvider) {

    fun loadDailyBonusData(): Single<YAdapterItem.BonusDataItem> {
        // The flag is read when this method is called, not when the returned Single is subscribed.
        return if (abConfigProvider.provideAbTestConfig().tests.wheelOfFortune) {
            textsRepository.getTexts(WheelFortuneTexts::class.java)
                    .map { YAdapterItem.BonusDataItem(it.title, it.description) }
        } else {
            textsRepository.getTexts(DailyBonusTexts::class.java)
                    .map { YAdapterItem.BonusDataItem(it.title, it.description) }
        }
    }
}
