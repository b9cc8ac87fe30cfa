package com.selmetec.youla.features.debug_menu.ab_override

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
