/*
 * A singleton action with no payload, so every dispatch shares one instance.
 */
package com.selmetec.youla.navigation

object Exit : NavigationAction
