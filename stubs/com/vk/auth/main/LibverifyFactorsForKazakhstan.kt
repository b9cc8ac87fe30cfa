// Stand-in for the maker's sign-in SDK phone-check option (com.vk.auth.main.LibverifyFactorsForKazakhstan): which check factors a
// Kazakhstan number may use.
package com.vk.auth.main

class LibverifyFactorsForKazakhstan(val factors: List<Factor>) {

    enum class Factor {
        SMS,
        CALL_IN,
        CALL_RESET,
        MOBILE_ID;

        companion object {
            /** The factor named [raw] (any case), or null for an unknown name. */
            fun parseSafe(raw: String): Factor? = entries.firstOrNull { it.name.equals(raw.trim(), ignoreCase = true) }
        }
    }
}
