package com.selmetec.youla.store.domain.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.design.R

internal const val SHOW_PRODUCT_REQUEST_CODE = 101

internal const val FRAGMENT_EDIT_PRODUCT_SEARCH_FILTER = "edit_product_search_filter"

 /**
  * Tags by simple class name, which findFragmentByTag lookups rely on; the commit is allowed after
  * state is saved, possibly losing it.
  */
 internal fun FragmentManager.replaceStoreFragment(
     fragment: Fragment,
     withBackStack: Boolean = true
) = beginTransaction()
    .setCustomAnimations(
        R.anim.fade_in_150,
        R.anim.fade_out_150,
        R.anim.fade_in_150,
        R.anim.fade_out_150
    )
    .replace(com.selmetec.youla.store.R.id.container, fragment, fragment::class.simpleName)
    .apply {
        if (withBackStack) {
            addToBackStack(fragment::class.simpleName)
        }
    }
    .commitAllowingStateLoss()
