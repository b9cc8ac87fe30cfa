package com.vk.auth.utils

/**
 * Keeps only digits and spaces them so each is read out singly: "+7 (912)" becomes "7 9 1 2".
 */
object TalkbackUtils {

    /**
     * Making phone readable from screen reader
     */
    fun convertPhoneToTalkbackReadablePhone(phone: String): String =
        phone.filter { it.isDigit() }.toCharArray().joinToString(separator = " ")
}
