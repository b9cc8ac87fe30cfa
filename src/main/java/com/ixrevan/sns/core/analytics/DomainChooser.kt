/*
 * First step of every chain; sdk adds no domain segment and goes straight to the payload step.
 */
package com.ixrevan.sns.core.analytics

interface DomainChooser {
    fun ui(screen: Screen): UiActionChooser
    fun action(action: Action): ActionStateChooser
    fun sdk(event: SdkEvent): PayloadAttacher
}
