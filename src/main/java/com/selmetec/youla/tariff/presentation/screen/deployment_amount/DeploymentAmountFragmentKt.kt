/*
 * Builds a DeploymentAmountFragment with the alias stored under "key_alias", which its onCreate
 * requires.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.os.Bundle
import androidx.fragment.app.Fragment

fun createDeploymentAmountFragment(alias: String): Fragment {
    return DeploymentAmountFragment().apply {
        arguments = Bundle().apply {
            putString("key_alias", alias)
        }
    }
}
