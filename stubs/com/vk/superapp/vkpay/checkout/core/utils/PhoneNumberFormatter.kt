// Stand-in for the maker's SuperApp SDK VK Pay checkout phone formatting (com.vk.superapp.vkpay.checkout.core.utils.PhoneNumberFormatter): a leading plus and the digits grouped as +7 999 123-45-67; other shapes stay as given.
package com.vk.superapp.vkpay.checkout.core.utils

object PhoneNumberFormatter {
    fun format(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() || it == '*' }
        if (digits.length != 11) return phoneNumber
        return "+${digits[0]} ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
    }
}
