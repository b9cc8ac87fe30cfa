/*
 * Base for screens drawn by Compose; screenKey keys the screen's saved state in the
 * SaveableStateHolder.
 */
package com.selmetec.youla.navigation.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.screen.Screen

abstract class ComposeScreen : Screen(), Parcelable {

    abstract val screenKey: ScreenKey

    @Composable
    abstract fun Content()
}
