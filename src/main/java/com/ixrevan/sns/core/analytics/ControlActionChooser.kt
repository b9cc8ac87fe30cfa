/*
 * Step after a control is chosen: each method appends that interaction, then moves to the payload
 * step.
 */
package com.ixrevan.sns.core.analytics

interface ControlActionChooser {
    fun checked(): PayloadAttacher
    fun clicked(): PayloadAttacher
    fun expanded(): PayloadAttacher
    fun unchecked(): PayloadAttacher
    fun collapsed(): PayloadAttacher
}
