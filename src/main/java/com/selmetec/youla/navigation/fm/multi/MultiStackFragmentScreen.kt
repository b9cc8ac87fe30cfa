package com.selmetec.youla.navigation.fm.multi

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.selmetec.youla.navigation.fm.FragmentScreen
import com.selmetec.youla.navigation.screen.MultiScreen
import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.navigation.state.StackNavState
import kotlin.reflect.KClass

/**
 * Represents main stateful screen holding multiple fragment stacks
 *
 * @property fragmentName fragment class name
 * @property replacePreviousScreen whether previous stateful container screen
 *                                 should be removed or not
 * @property multiStackNavState current navigation state of this container
 */
abstract class MultiStackFragmentScreen(
    open val fragmentName: String,
    open val replacePreviousScreen: Boolean,
    override var multiStackNavState: MultiStackNavState
) : MultiScreen(), Parcelable {

    /**
     * Creates a MultiStackFragmentScreen
     * @param roots screens for each tab
     * @param selected id of selected screen
     */
    constructor(
        fragmentClass: KClass<out Fragment>,
        roots: List<FragmentScreen>,
        selected: Int
    ) : this(
        fragmentClass = fragmentClass,
        multiStackNavState = MultiStackNavState(
            stacks = roots.withIndex().associate { (index, screen) ->
                index to StackNavState(chain = listOf(screen))
            },
            selectedStack = selected
        )
    )

    /**
     * Creates a MultiStackFragmentScreen
     * @param multiStackNavState stacks for every tab
     */
    constructor(
        fragmentClass: KClass<out Fragment>,
        multiStackNavState: MultiStackNavState
    ) : this(
        fragmentName = fragmentClass.java.name,
        replacePreviousScreen = true,
        multiStackNavState = multiStackNavState
    )

    /**
     * Screens are equal only if they have the same class, id, fragment name, replace flag and
     * navigation state.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            // The cast cannot fail here because the class check above already matched.
            id != (other as MultiStackFragmentScreen).id -> false
            fragmentName != other.fragmentName -> false
            replacePreviousScreen != other.replacePreviousScreen -> false
            multiStackNavState != other.multiStackNavState -> false
            else -> true
        }
    }

    /**
     * Only id is hashed, so equal screens share a hash code. Screens with the same id but
     * different states collide yet stay unequal.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
