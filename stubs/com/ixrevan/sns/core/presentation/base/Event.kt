// Stand-in for the verification SDK copy's missing one-shot event wrapper for LiveData.
package com.ixrevan.sns.core.presentation.base

/** Hands its content out once; later reads of contentIfNotHandled give null. */
open class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
