package com.selmetec.youla.base.utils

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Delegates [getAsObject] to the parent factory; returns null when there is no parent.
 */
class AppBundleFactory(
        private val parentBF: BundleFactory? = null
) : BundleFactory() {
    /**
     * Without a parent this always yields null, so requireAsObject throws.
     */
    override fun <T> getAsObject(args: Bundle, clazz: KClass<*>): T? {
        return parentBF?.getAsObject(args, clazz)
    }
}
