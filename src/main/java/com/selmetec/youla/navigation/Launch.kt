/*
 * Action that bundles an Android Context with an ActivityScreen in one object.
 */
package com.selmetec.youla.navigation

import android.content.Context
import com.selmetec.youla.navigation.reduce.ActivityScreen

class Launch(
    val context: Context,
    val screen: ActivityScreen,
) : NavigationAction
