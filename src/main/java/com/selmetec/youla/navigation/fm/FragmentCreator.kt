/*
 * Lets a screen build its own fragment instead of having one instantiated by class name.
 */
package com.selmetec.youla.navigation.fm

import androidx.fragment.app.Fragment

interface FragmentCreator {
    fun create(): Fragment
}
