/*
 * Receives the result Bundle passed back to a fragment.
 */
package ru.am.navigation

import android.os.Bundle

interface FragmentResultListener {

    fun onFragmentResult(args: Bundle)

}
