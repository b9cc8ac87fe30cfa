/*
 * Converts fragment arguments of type T to and from an Android Bundle.
 */
package com.vk.auth.smartflow.args

import android.os.Bundle

/**
 * Полагаемся на unpack(pack(args)) == args
 */
internal interface FragmentArgumentsPacker<T> {

    fun pack(args: T): Bundle
    fun unpack(bundle: Bundle?): T
}
