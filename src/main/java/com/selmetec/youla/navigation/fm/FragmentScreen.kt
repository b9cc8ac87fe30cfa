/*
 * Describes a screen shown as a fragment: the class name to instantiate and whether it replaces
 * the previous fragment or is added above it.
 */
package com.selmetec.youla.navigation.fm

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.selmetec.youla.navigation.screen.Screen
import kotlin.reflect.KClass

abstract class FragmentScreen(
    open val fragmentName: String,
    open val replacePreviousScreen: Boolean
) : Screen(), Parcelable {

    /**
     * Stores the class's JVM name, which the renderer later instantiates; by default it replaces
     * the previous screen.
     */
    constructor(
        fragmentClass: KClass<out Fragment>,
        replacePreviousScreen: Boolean = true
    ) : this(
        fragmentName = fragmentClass.java.name,
        replacePreviousScreen = replacePreviousScreen,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FragmentScreen

        if (id != other.id) return false
        if (fragmentName != other.fragmentName) return false
        if (replacePreviousScreen != other.replacePreviousScreen) return false

        return true
    }

    /**
     * Hashing by id alone is consistent with equals, which requires equal ids.
     */
    override fun hashCode(): Int = id.hashCode()
}
