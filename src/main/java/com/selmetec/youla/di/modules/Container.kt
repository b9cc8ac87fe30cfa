/*
 * Gives subclasses one mutable HashMap with untyped keys and values.
 */
package com.selmetec.youla.di.modules

open class Container {
    val map = HashMap<Any, Any>()
}
