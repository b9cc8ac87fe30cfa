/*
 * Holds a navigation state, reduces dispatched actions into a new state and pushes each result to
 * a renderer. init must run once before dispatch to set the reducer provider and the renderer, and
 * a second call throws. The model parcels only its state and screen key, so a model rebuilt from a
 * Parcel needs init again before it can dispatch.
 */
package com.selmetec.youla.navigation.compose

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.navigation.CompositeAction
import com.selmetec.youla.navigation.NavigationAction
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.NavigationRenderer
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.state.NavigationState

class NavModel<State: NavigationState>(
    initialState: State,
    val screenKey: ScreenKey = generateScreenKey()
): NavigationContainer<State>, Parcelable {

    private var renderer: NavigationRenderer<State>? = null
    private var reducerProvider: (() -> NavigationReducer<State>)? = null

    override var render: NavigationRenderer<State>?
        get() = renderer
        set(value) {
            renderer = value
        }

    // The renderer's state wins over the locally stored one when it has any
    override var state: State = initialState
        get() = (render as? ComposeRenderer<State>)?.state ?: field
        set(value) {
            field = value
            render?.render(value)
        }

    override fun dispatch(action: NavigationAction) {
        // Throws NullPointerException if init has not been called yet.
        val reducer = reducerProvider!!.invoke()
        // The getter supplies the base state, which is a ComposeRenderer's state when one is set,
        // and the assignment re-renders.
        state = applyAction(reducer, state, action)
    }

    internal fun init(
        reducerProvider: () -> NavigationReducer<State>,
        renderer: ComposeRenderer<State>
    ) {
        if (this.reducerProvider != null || this.render != null) throw IllegalArgumentException("Trying to initialize navigation model again")
        this.reducerProvider = reducerProvider
        this.render = renderer
    }

    private fun applyAction(
        reducer: NavigationReducer<State>,
        state: State,
        action: NavigationAction
    ): State {
        // Example: Composite[A, Composite[B, C]] reduces A, then B, then C, each applied to the
        // previous result; an empty composite returns the state unchanged.
        return (action as? CompositeAction)?.actions?.fold(state) { result, act ->
            applyAction(reducer, result, act)
        } ?: reducer.reduce(action, state)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(state, flags)
        parcel.writeString(screenKey.value)
    }

    companion object CREATOR : Parcelable.Creator<NavModel<*>> {
        override fun createFromParcel(parcel: Parcel): NavModel<NavigationState> {
            // The type argument is not kept in the Parcel, so the model comes back as
            // NavModel<NavigationState>.
            val state = parcel.readParcelable<NavigationState>(NavModel::class.java.classLoader)!!
            val key = parcel.readString()!!
            return NavModel(state, ScreenKey(key))
        }

        override fun newArray(size: Int): Array<NavModel<*>?> {
            return arrayOfNulls(size)
        }
    }
}
