/*
 * Holds the selected favorite tab: setCurrentTab pushes into a processor that replays its latest
 * value, and tabSelectedStateChanges lets each tab observe whether it is the selected one.
 */
package com.selmetec.youla.main.favorite

import com.selmetec.youla.di.scope.FavoriteScope
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@FavoriteScope
class FavoriteSelectedTabHolder @Inject constructor() {
    private val selectedTabProcessor: BehaviorProcessor<Optional<FavoriteTab?>> =
            BehaviorProcessor.create()

    fun tabSelectedStateChanges(tab: FavoriteTab): Flowable<Boolean> {
        // Emits only on change, and nothing until a tab is first set; a null tab makes every tab
        // see false.
        return selectedTabProcessor.map { selectedTab -> selectedTab.t == tab }.distinctUntilChanged()
    }

    fun setCurrentTab(favoriteTab: FavoriteTab?) {
        selectedTabProcessor.onNext(Optional(favoriteTab))
    }
}
