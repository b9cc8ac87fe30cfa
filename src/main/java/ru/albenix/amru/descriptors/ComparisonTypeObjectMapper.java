/*
 * Object mapper that also reports, for each field key, which ComparisonType its values are
 * compared by.
 */
package ru.albenix.amru.descriptors;

import ru.am.descriptors.lib.ObjectMapper;

public interface ComparisonTypeObjectMapper<T> extends ObjectMapper<T> {
    ComparisonType getComparisonType(String key);

    @Override
    int getDescriptionResId(String key);

    @Override
    String[] getFieldKeys();

    @Override
    Object getValue(T object, String key);

}
