package ru.pelraro.gpslib.api.user.validators;

/**
 * Функция, проверяющая некоторое условие
 * @param <T> Параметр, значение которого будет проверяться
 */
public interface Validator<T>
{
    /**
     * Проверяет значение переданного параметра
     * @param t Значение параметра
     * @return true - значение параметра удовлетворяет условию, false в противном случае
     */
    boolean isValid(T t);
}
