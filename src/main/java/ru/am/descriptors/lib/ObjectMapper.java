package ru.am.descriptors.lib;

/**
 * Фабрика для класса, который нужно отображать в ключ-значение
 */
public interface ObjectMapper<T> {
    /**
     * The keys listed here are what the fieldName parameters below take.
     */
    String[] getFieldKeys();

    int getDescriptionResId(String fieldName);

    Object getValue(T data, String fieldName);

    void setValue(T data, String fieldName, Object value);
}
