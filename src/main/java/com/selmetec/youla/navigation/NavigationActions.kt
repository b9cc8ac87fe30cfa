/*
 * Gives each action type a one-call shortcut on any NavigationContainer. Each function builds the
 * matching action from its arguments, passes it straight to dispatch and returns what dispatch
 * returns. The star projection lets one function serve containers of any state type. The file
 * annotation makes Java callers reach these functions as static methods of NavigationActionKt.
 */
@file:JvmName("NavigationActionKt")

package com.selmetec.youla.navigation

import android.content.Context
import com.selmetec.youla.navigation.reduce.ActivityScreen
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.navigation.state.NavigationState

/**
 * The named spread forwards the extra screens into the constructor's vararg after the required
 * first one; with forward(a, b, c), screen is a and screens holds b and c.
 */
fun NavigationContainer<*>.forward(
    screen: Screen,
    vararg screens: Screen,
) = dispatch(Forward(screen, screens = *screens))

fun NavigationContainer<*>.forwardSingleTop(
    screen: Screen
) = dispatch(ForwardSingleTop(screen))

fun NavigationContainer<*>.forwardClearTop(
    screen: Screen
) = dispatch(ForwardClearTop(screen))

fun NavigationContainer<*>.newStack(
    screen: Screen,
    vararg screens: Screen
) = dispatch(NewStack(screen, screens = *screens))

fun NavigationContainer<*>.replace(
    screen: Screen,
    vararg screens: Screen,
) = dispatch(Replace(screen, screens = *screens))

fun NavigationContainer<*>.backTo(
    screenId: String
) = dispatch(BackTo(screenId))

/**
 * The singleton is passed as is, so no action object is allocated per call.
 */
fun NavigationContainer<*>.back(
) = dispatch(Back)

fun NavigationContainer<*>.backToRoot(
) = dispatch(BackToRoot)

fun NavigationContainer<*>.backToLocalRoot() =
    dispatch(BackToLocalRoot)

fun NavigationContainer<*>.selectStack(
    stackIndex: Int
) = dispatch(SelectStack(stackIndex))

fun NavigationContainer<*>.exit(
) = dispatch(Exit)

fun NavigationContainer<*>.launch(
    context: Context,
    screen: ActivityScreen
) = dispatch(Launch(context, screen))

/**
 * The vararg array goes in as the actions field without a spread, because that constructor
 * parameter is a plain array.
 */
fun NavigationContainer<*>.compositeAction(
    vararg actions: NavigationAction
) = dispatch(CompositeAction(actions))

fun NavigationContainer<*>.applyState(
    state: NavigationState
) = dispatch(ApplyState(state))

/**
 * Internal like its action class, so only this module can dispatch it.
 */
internal fun NavigationContainer<*>.applyMultiStackState(
    state: MultiStackNavState,
    multiScreenId: String
) = dispatch(ApplyMultiStackState(state, multiScreenId))

fun NavigationContainer<*>.externalForward(
    screen: Screen,
    vararg screens: Screen,
) = dispatch(ExternalForward(screen, screens = *screens))

fun NavigationContainer<*>.externalForwardSingleTop(
    screen: Screen,
) = dispatch(ExternalForwardSingleTop(screen))

fun NavigationContainer<*>.externalForwardClearTop(
    screen: Screen,
) = dispatch(ExternalForwardClearTop(screen))

fun NavigationContainer<*>.externalReplace(
    screen: Screen,
    vararg screens: Screen,
) = dispatch(ExternalReplace(screen, screens = *screens))
