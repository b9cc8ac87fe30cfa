/*
 * Picks an action state and returns a PayloadAttacher that carries on building the event.
 */
package com.ixrevan.sns.core.analytics

interface ActionStateChooser {

    fun started(): PayloadAttacher
    fun failed(): PayloadAttacher
    fun completed(): PayloadAttacher
}
