/*
 * Lazy String that yields the class simple name, cached after the first read.
 */
package com.selmetec.youla.utils.ktx

import kotlin.Lazy

class ClassTagImpl(private val clazz: Class<*>): Lazy<String> {

    @Volatile
    private var _value: String? = null

    override val value: String
        get() {
            //performance fast-path
            val _v1 = _value
            if (_v1 != null) return _v1
            //value is not recorded yet
            val _v2 = _value ?: clazz.simpleName
            _value = _v2
            return _v2
        }

    override fun isInitialized(): Boolean = _value != null
}
