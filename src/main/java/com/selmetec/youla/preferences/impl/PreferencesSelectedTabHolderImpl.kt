/*
 * Tracks the current preferences tab and lets each tab watch its own selected state. setCurrentTab
 * feeds a BehaviorProcessor, which replays the latest value to each new subscriber.
 */
package com.selmetec.youla.preferences.impl

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.di.scope.FavoriteScope
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import com.selmetec.youla.preferences.api.PreferencesTab
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@FavoriteScope
internal class PreferencesSelectedTabHolderImpl
@Inject
constructor() : PreferencesSelectedTabHolder {

    private val processor = BehaviorProcessor.create<Optional<PreferencesTab?>>()

    override fun setCurrentTab(preferencesTab: PreferencesTab?) {
        // The tab is wrapped because RxJava 2 does not allow null items.
        processor.onNext(Optional(preferencesTab))
    }

    override fun tabSelectedStateChanges(tab: PreferencesTab): Flowable<Boolean> {
        return processor
            .map { it.t == tab }
            .distinctUntilChanged()
    }
}
