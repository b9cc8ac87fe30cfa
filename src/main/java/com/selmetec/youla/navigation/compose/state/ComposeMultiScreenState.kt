/*
 * Parcelable state of the containers, where selected indexes chain and marks the active container
 * that the logger prints.
 */
package com.selmetec.youla.navigation.compose.state

import android.os.Parcelable
import com.selmetec.youla.navigation.compose.ContainerScreen
import com.selmetec.youla.navigation.state.NavigationState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComposeMultiScreenState(
    override val chain: List<ContainerScreen<*>>,
    val selected: Int,
) : NavigationState, Parcelable
