/*
 * Orders provider package names so that those passing the provider filter come first, ties are
 * sorted alphabetically and nulls go last.
 */
package com.vk.auth.external

import android.content.Context
import java.util.Comparator

internal class VkExternalAuthProviderComparator(context: Context) : Comparator<String?> {

    private val providerFilter = VkExternalAuthProviderFilter(context)

    override fun compare(provider1: String?, provider2: String?): Int {
        when {
            provider1 != null && provider2 != null -> {
                val provider1isValid = providerFilter.checkProvider(provider1)
                val provider2isValid = providerFilter.checkProvider(provider2)
                // For example, a valid "b" against an invalid "a" gives -1, so "b" sorts first
                // even though "a" comes first by name.
                return if (provider1isValid == provider2isValid) {
                    provider1.compareTo(provider2)
                } else return if (provider1isValid) {
                    -1
                } else {
                    1
                }
            }
            provider1 == null && provider2 == null -> return 0
            provider1 == null -> return 1
            provider2 == null -> return -1
            else -> return 1
        }
    }
}
