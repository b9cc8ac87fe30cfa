/*
 * A singleton action with no payload, so every dispatch shares this instance.
 */
package com.selmetec.youla.navigation

object BackToRoot : NavigationAction
