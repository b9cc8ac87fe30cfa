/*
 * Contract for observing and toggling system UI visibility.
 */
package ru.am.imageviewer.ui

import io.reactivex.Observable

interface SystemUiVisibilitySwitch {

    fun observe(): Observable<Boolean>

    fun isSystemUiVisible(): Boolean

    fun showSystemUi()

    fun hideSystemUi()

}
