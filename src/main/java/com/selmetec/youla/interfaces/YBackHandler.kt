/*
 * Back-press contract; handleBack reports its outcome to the caller as a Boolean.
 */
package com.selmetec.youla.interfaces

interface YBackHandler {

    fun handleBack() : Boolean
}
