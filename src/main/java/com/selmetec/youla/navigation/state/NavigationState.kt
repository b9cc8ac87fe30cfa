/*
 * Common contract for navigation states: a Parcelable exposing the screen chain currently shown.
 */
package com.selmetec.youla.navigation.state

import android.os.Parcelable
import com.selmetec.youla.navigation.screen.Screen

interface NavigationState : Parcelable {
	val chain: List<Screen>
}
