/*
 * Opens the payment cards settings screen after three requests complete: the card list with
 * settings params, the card-binding texts and the current user. zip waits for one value from each
 * source; the card list only gates the result, and its value is dropped. A full-screen loader is
 * shown while the requests run. On success the texts and the bonus flag feed the settings intent;
 * on failure the activity shows a loading error.
 */
package com.selmetec.youla.features.user_cards.presentation

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.CardbindTexts
import io.reactivex.Observable
import javax.inject.Inject

class OpenUserCardsDelegate @Inject constructor(
    private val cardRepository: UserCardRepository,
    private val textRepository: TextRepository,
    private val schedulersFactory: SchedulersFactory,
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {
    fun openUserCards(activity: BaseActivity) {
        // The subscription is added to the activity's disposables.
        activity.disposables += Observable.zip(
            cardRepository.getCards(Params().settingsParam()).toObservable(),
            textRepository.getTexts(CardbindTexts::class.java).toObservable(),
            currentUserInfoProvider.getUserFlowable().toObservable()
        ) { _, texts, user ->
            texts to user.account?.isBonusCardBindApplied.orFalse()
        }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { activity.showFullScreenLoading() }
            .doAfterTerminate { activity.hideFullScreenLoading() }
            .subscribe(
                { (texts, isBonusCardBindApplied) ->
                    PaymentCardsSettingsIntent()
                        .withTexts(texts)
                        .withIsBonusCardBindApplied(isBonusCardBindApplied)
                        .execute(activity)
                },
                { activity.displayLoadingError(it) }
            )
    }
}
