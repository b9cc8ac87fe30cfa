/*
 * Sealed side-effect type; only NONE is declared here.
 */
package com.selmetec.youla.domain.statemachine

sealed class SideEffect {

    object NONE : SideEffect()
}
