/*
 * Final step of a ui navigation chain; each choice leads to attaching a payload.
 */
package com.ixrevan.sns.core.analytics

interface NavigationActionChooser {
    fun appeared(): PayloadAttacher
    fun canceled(): PayloadAttacher
    fun closed(): PayloadAttacher
    fun opened(): PayloadAttacher
}
