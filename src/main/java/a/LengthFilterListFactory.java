/*
 * Builds a LengthFilter from length and wraps it as the only element of a list made with Kotlin's
 * listOf.
 */
package a;

import com.vk.stat.scheme.LengthFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LengthFilterListFactory {
    public static List<LengthFilter> createLengthFilterList(int length) {
        return CollectionsKt.listOf(new LengthFilter(length));
    }
}
