package com.selmetec.youla.store.domain.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.design.R

const val FRAGMENT_STORE_PAGE = "store_page_fragment"
const val FRAGMENT_FAST_FILTER = "fast_filter"
const val FRAGMENT_SEARCH_FAST_FILTER = "search_fast_filter"

/**
 * Fragment tag and back-stack name both come from the fragment's simple class name, so two
 * fragments of one class share a tag. Commit allows state loss.
 */
internal fun FragmentManager.replaceFragmentWithAnimation(
    fragment: Fragment,
    withBackStack: Boolean = true
) = beginTransaction()
    .setReorderingAllowed(true)
    .setCustomAnimations(
        R.anim.fade_in_150,
        R.anim.fade_out_150,
        R.anim.fade_in_150,
        R.anim.fade_out_150
    )
    .replace(com.selmetec.youla.store.R.id.container, fragment, fragment::class.java.simpleName)
    .also {
        if (withBackStack)
            it.addToBackStack(fragment::class.java.simpleName)
    }.commitAllowingStateLoss()
