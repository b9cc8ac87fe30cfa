/*
 * A stateless singleton modifier that returns the transaction unchanged, for callers that need a
 * modifier but want no extra setup.
 */
package com.selmetec.youla.navigation.fm.modifier

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.navigation.fm.FragmentScreen

object EmptyModifier: FragmentTransactionModifier {

    override fun modify(
        transaction: FragmentTransaction,
        screen: FragmentScreen,
        fragment: Fragment
    ): FragmentTransaction = transaction

}
