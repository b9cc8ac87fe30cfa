package ru.brisarex.geo.mapssdk.map.webview.utils.base64converters

import android.util.Base64

/**
 * Класс Base64Encoder для конвертации byteArray в Base64
 */
class Base64Encoder {

    /**
     * Метод кодировки
     * @param [byteArray] - массив байт
     */
    fun encodeBase64(byteArray: ByteArray): String =
        Base64.encodeToString(byteArray, Base64.NO_WRAP)
}
