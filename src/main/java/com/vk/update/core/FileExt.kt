package com.vk.update.core

import android.os.StatFs
import java.io.File

/**
 * Возвращает доступное количество пространства для записи файла.
 *
 * @return количество свободного места в мегабайтах (Мб)
 */
internal fun File.getAvailableSpaceMb(): Long {
    // Any exception, such as StatFs rejecting the path, yields -1, so a negative result means the
    // size is unknown.
    return try {
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Integer division below rounds down: 1,572,864 bytes give 1 MB.
        val availableBytes = blockSize * availableBlocks
        // Переводим байты в мегабайты
        val availableMb = availableBytes / (1024 * 1024)
        availableMb
    } catch (e: Exception) {
        -1L
    }
}
