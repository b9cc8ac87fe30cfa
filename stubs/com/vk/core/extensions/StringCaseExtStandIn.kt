// Stand-in for the maker's core string extension com.vk.core.extensions.toLowerCaseDefault: lower-cases in the default locale.
package com.vk.core.extensions

import java.util.Locale

fun String.toLowerCaseDefault(): String = lowercase(Locale.getDefault())
