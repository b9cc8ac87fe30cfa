/*
 * Marker interface with no members; every action type here implements it, and dispatch accepts it.
 */
package com.selmetec.youla.navigation

interface NavigationAction
