/*
 * Object mapper that also reports, for each field key, which FilterType its field uses.
 */
package ru.albenix.amru.descriptors;

import ru.am.descriptors.lib.ObjectMapper;

public interface FilterTypeObjectMapper<T> extends ObjectMapper<T> {
    @Override
    int getDescriptionResId(String key);

    @Override
    String[] getFieldKeys();

    FilterType getFilterType(String key);

    @Override
    Object getValue(T object, String key);

}
