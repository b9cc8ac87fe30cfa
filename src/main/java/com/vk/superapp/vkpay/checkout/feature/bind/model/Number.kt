package com.vk.superapp.vkpay.checkout.feature.bind.model

import java.io.Serializable
import kotlin.random.Random

/**
 * Номер карты
 * @param value должен иметь длину от 16 до 19 символов
 */
public data class Number(
    val value: String,
) : Serializable {
    /**
     * @throws IllegalArgumentException Если формат будет неверный
     */
    init {
        // Checks character count, not that every character is a digit.
        require(value.length in 16..19) {
            "Card number must have 16..19 digits"
        }
    }

    public companion object {
        /**
         * Генерация рандомного номера карты
         */
        public val randomNumber: Number
            @Suppress("MagicNumber")
            get() {
                // Four values from nextInt(1000, 9999) have four digits each (1000..9998), giving
                // 16 characters, which passes the length check.
                return buildString {
                    repeat(4) {
                        append(Random.nextInt(1000, 9999))
                    }
                }.let(::Number)
            }
    }
}
