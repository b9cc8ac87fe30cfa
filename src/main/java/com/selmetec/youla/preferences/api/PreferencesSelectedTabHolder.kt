/*
 * Records the current preferences tab, or none, and streams whether a given tab is selected.
 */
package com.selmetec.youla.preferences.api

import io.reactivex.Flowable

interface PreferencesSelectedTabHolder {

    fun setCurrentTab(preferencesTab: PreferencesTab?)

    fun tabSelectedStateChanges(tab: PreferencesTab): Flowable<Boolean>

}
