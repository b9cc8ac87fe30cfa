/*
 * View extensions that pass the receiver view to the matching Animations function; fadeInAndOut
 * forwards showMs unchanged.
 */
package ru.am.kutils.movement

import android.view.View

// --- FADE ---

fun View.fadeIn() {
    Animations.show(this)
}

fun View.fadeOut() {
    Animations.hide(this)
}

fun View.fadeInAndOut(showMs: Int) {
    Animations.showAndHide(this, showMs)
}

// --- SCALE ---

fun View.scaleRevealUp() {
    Animations.scaleRevealUp(this)
}

fun View.scaleFadeDown() {
    Animations.scaleFadeDown(this)
}
