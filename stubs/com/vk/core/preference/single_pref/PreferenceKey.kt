// Stand-in for the maker's SDK single-file preference keys (com.vk.core.preference.single_pref): a preference stored in
// the shared file under "<preference name><key>", and the holder of that name.
package com.vk.core.preference.single_pref

interface PreferenceNameHolder {
    val preferenceName: String?

    /** The key as stored in the shared file. */
    fun PreferenceKey.withPrefix(): String = preferenceName.orEmpty() + key
}

class PreferenceKey(val key: String) {

    /** The key as the preference's users know it. */
    fun originKey(): String = key

    companion object {
        fun parseKeyWithPrefix(holder: PreferenceNameHolder, keyWithPrefix: String): PreferenceKey =
            PreferenceKey(keyWithPrefix.removePrefix(holder.preferenceName.orEmpty()))
    }
}
