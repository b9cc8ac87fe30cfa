package com.vk.core.extensions

/**
 * Moves preference values from an old file to a new one (see Context.prefs with a migration): each
 * [Value] maps an old key to a new key, converts the old value, and may give a default for the new key.
 */
class PrefMigration(
    val oldFileName: String,
    val newFileName: String,
    val values: List<Value>,
) {

    class Value(
        val oldKey: String,
        val newKey: String,
        /** Converts the stored value; null leaves the old key where it is. */
        val valueOld2new: (Any) -> Any? = { it },
        /** Default for the new key when it has no value after the move. */
        val newValue: (() -> Any?)? = null,
    )

    class Builder {
        var oldFileName: String = ""
        var newFileName: String = ""
        val values: MutableList<Value> = mutableListOf()

        fun build(): PrefMigration = PrefMigration(oldFileName, newFileName, values.toList())
    }
}
