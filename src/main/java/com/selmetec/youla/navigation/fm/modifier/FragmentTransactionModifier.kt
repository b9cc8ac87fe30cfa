/*
 * Defines a hook that receives a fragment transaction, with its target screen and fragment, and
 * returns the transaction to commit.
 */
package com.selmetec.youla.navigation.fm.modifier

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.navigation.fm.FragmentScreen

interface FragmentTransactionModifier {

    fun modify(
        transaction: FragmentTransaction,
        screen: FragmentScreen,
        fragment: Fragment
    ): FragmentTransaction

}
