package com.selmetec.youla.navigation.compose

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Has no default, so reading it where no screen was provided throws.
 */
val LocalContainerScreen = staticCompositionLocalOf<ContainerScreen<*>> { error("no screen provided") }
