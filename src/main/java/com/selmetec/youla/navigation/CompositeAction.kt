/*
 * Action that wraps an array of other actions, and that array may itself hold composites.
 */
package com.selmetec.youla.navigation

class CompositeAction(val actions: Array<out NavigationAction>) : NavigationAction
