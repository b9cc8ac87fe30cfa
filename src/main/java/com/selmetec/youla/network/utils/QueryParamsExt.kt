package com.selmetec.youla.network.utils

/**
 * A list sent as an array query parameter, one entry a value, in the key[index] form the server
 * reads arrays in: listOf("3", "5").toUrlQueryParamsMap("categories") gives categories[0]=3 and
 * categories[1]=5.
 */
fun List<String>.toUrlQueryParamsMap(key: String): Map<String, String> =
    mapIndexed { index, value -> "$key[$index]" to value }.toMap()
