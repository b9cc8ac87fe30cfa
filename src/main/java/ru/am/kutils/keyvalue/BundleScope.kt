/*
 * Gives an infix minus syntax, "key" - value, for building bundles. Each overload just forwards to
 * bundleTo, so the operators only resolve where the companion is an implicit receiver, for example
 * inside with(BundleScope) { new("a" - 1) }.
 */
package ru.am.kutils.keyvalue

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class BundleScope {

    companion object {

        /**
         * Spreads the pairs into bundleOf, so an empty call yields an empty Bundle.
         */
        fun new(vararg pairs: BundlePair) = bundleOf(pairs = pairs)

        infix operator fun String.minus(value: Boolean) = bundleTo(value)

        infix operator fun String.minus(value: Int) = bundleTo(value)

        infix operator fun String.minus(value: String?) = bundleTo(value)

        infix operator fun String.minus(value: Bundle?) = bundleTo(value)

        infix operator fun String.minus(value: Parcelable?) = bundleTo(value)

        infix operator fun String.minus(value: Serializable?) = bundleTo(value)

    }

}
