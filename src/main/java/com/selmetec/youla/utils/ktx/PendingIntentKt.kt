package com.selmetec.youla.utils.ktx

import android.app.PendingIntent
import android.os.Build

/**
 * Рассчитывает флаг для случаев, когда PendingIntent желательно генерировать для последнего интента.
 * Например, если пользователь дважды нажал на кнопку - должен отработать только последний нажатый интент,
 * следовательно очищаем и создаем новый PendingIntent
 */
fun flagCancelCurrentImmutable(): Int {
    return when {
        // FLAG_IMMUTABLE exists only from API 23, so older versions get the plain flag.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> PendingIntent.FLAG_CANCEL_CURRENT
        else -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}

/**
 * Рассчитывает флаг для случаев, когда PendingIntent желательно генерировать для последнего интента.
 */
fun flagUpdateCurrentImmutable(): Int {
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT
        else -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}

/**
 * Рассчитывет флаг для случаев, когда PendingIntent желательно генерировать для последнего интента
 */
fun flagUpdateCurrentMutable(): Int {
    return when {
        // FLAG_MUTABLE exists from API 31, where a mutability flag is required. Before that,
        // PendingIntents are mutable by default.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT
        else -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}
