package com.selmetec.youla.network.providers

/**
 * Класс предоставляющий сериализованные json данные.
 * Формат данных определяется конкретной реализацией интерфейса
 * @see HeaderJsonProviderImpl
 * */
interface HeaderJsonProvider {
    /**
     * json строка, содержащая одно или более полей
     * */
    val value: String
}
