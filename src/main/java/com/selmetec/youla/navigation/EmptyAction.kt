/*
 * A singleton action with no fields; every use shares the same instance.
 */
package com.selmetec.youla.navigation

object EmptyAction : NavigationAction
