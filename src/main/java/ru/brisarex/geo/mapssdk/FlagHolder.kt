/*
 * Companion Flags has two boolean checks, each returning false, and a flags property that returns
 * the companion itself.
 */
package ru.brisarex.geo.mapssdk

@Suppress("ObjectPropertyName")
public class FlagHolder {

    public companion object Flags {

        public val flags: Flags get() = this

        public fun isEnabled(): Boolean {
            return false
        }

        public fun isDisabled(): Boolean {
            return false
        }
    }
}
