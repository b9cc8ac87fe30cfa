/*
 * After a screen is chosen, pick either a control or navigation as the next step.
 */
package com.ixrevan.sns.core.analytics

interface UiActionChooser {
    fun control(control: Control): ControlActionChooser
    fun navigation(): NavigationActionChooser
}
