/*
 * Loads the user's saved cards, the card-binding texts and the current user, then opens the
 * payment cards settings screen with those texts and a bonus-card-binding flag. Observable.zip
 * waits for an emission from each of the three sources, and ZipTextsFunction reduces them to a
 * pair. Loading runs on the work scheduler and results arrive on main. A full-screen loader is
 * shown on subscribe and hidden after termination. The subscription is added to the activity's
 * disposables.
 */
package com.selmetec.youla.user_cards

import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.intent.PaymentCardsSettingsIntent
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.models.texts.CardbindTexts
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject

class OpenUserCardsDelegate @Inject constructor(
        private val cardRepository: UserCardRepository,
        private val textRepository: TextRepository,
        private val schedulersFactory: SchedulersFactory,
        private val currentUserInfoProvider: CurrentUserInfoProvider
) {

    fun openUserCards(activity: BaseActivity) {
        val disposables = activity.disposables

        // Zip pairs emissions by index, so the screen opens once for each complete triple; if any
        // source fails, no screen opens.
        disposables.plusAssign(
                Observable.zip(
                        cardRepository.getCards(Params().settingsParam()).toObservable(),
                        textRepository.getTexts(CardbindTexts::class.java).toObservable(),
                        currentUserInfoProvider.getUserFlowable().toObservable(),
                        ZipTextsFunction
                )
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
                                {
                                    // Failures from any of the three sources arrive here, and
                                    // doAfterTerminate still hides the loader.
                                    activity.displayLoadingError(it)
                                }
                        )
        )
    }

    /**
     * The card list is not used, but the screen opens only after it loads. The flag falls back to
     * false when the account or its field is null: a null account gives (texts, false).
     */
    private object ZipTextsFunction : Function3<List<UserCard>, CardbindTexts, UserEntity, Pair<CardbindTexts, Boolean>> {
        override fun apply(
                cards: List<UserCard>,
                texts: CardbindTexts,
                user: UserEntity
        ): Pair<CardbindTexts, Boolean> = texts to user
                .account
                ?.isBonusCardBindApplied
                .orFalse()
    }
}
