package ru.brisarex.geo.mapssdk.map.webview.utils

import android.content.Context
import java.io.IOException
import ru.brisarex.geo.data.InternalMapError
import ru.brisarex.geo.mapssdk.error.MapErrorListener

/**
 * Класс для чтения файлов из assets
 */
class AssetReader(
    private val context: Context,
    private val errorDispatcher: MapErrorListener
) {
    /**
     * Читает файл из assets как строку, при ошибке возвращает пустую строку
     */
    fun readAsset(file: String): String {
        return try {
            val inputStream = context.assets.open(file)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: IOException) {
            errorDispatcher.report(InternalMapError(e))
            e.toString()
            ""
        }
    }
}
