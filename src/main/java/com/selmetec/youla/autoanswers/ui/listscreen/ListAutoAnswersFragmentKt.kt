/*
 * Factory for a new list fragment, plus a default scroll threshold constant.
 */
@file:JvmName("ListAutoAnswersFragmentKt")

package com.selmetec.youla.autoanswers.ui.listscreen

const val DEFAULT_SCROLL_THRESHOLD = 5

fun getListAutoAnswersFragment(): ListAutoAnswersFragment {
    return ListAutoAnswersFragment()
}
