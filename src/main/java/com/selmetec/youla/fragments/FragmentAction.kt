/*
 * Pairs an integer action type with an optional, privately held payload.
 */
package com.selmetec.youla.fragments

class FragmentAction(val actionType: Int, private val data: Any? = null)
