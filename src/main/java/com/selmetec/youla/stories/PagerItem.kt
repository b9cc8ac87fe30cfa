/*
 * Gives a pager item the tag that the adapter uses to find its current position.
 */
package com.selmetec.youla.stories

interface PagerItem {
    fun getPagerTag(): Any?
}
