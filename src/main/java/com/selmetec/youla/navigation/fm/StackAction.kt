/*
 * Closed set of steps that diff produces for the renderer.
 */
package com.selmetec.youla.navigation.fm

sealed interface StackAction
