/*
 * Declares a reducer factory as a type that is itself a function returning a reducer.
 */
package com.vk.mvi

import com.vk.mvi.reducer.MviReducer

interface ReducerFactory<out Reducer : MviReducer<*, *>> : () -> Reducer
