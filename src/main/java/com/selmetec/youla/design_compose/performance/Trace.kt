package com.selmetec.youla.design_compose.performance

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@PublishedApi
internal const val TAG = "ComposePerf"

/**
 * Логирует рекомпозиции композабла, если включена трассировка производительности.
 *
 * @param[tag] - тэг по которому будет идти поиск по логкату,
 * если не задан - собирается из стека вызовов
 */
@SuppressLint("LogNotTimber")
@Composable
fun ComposeTraceRecompositions(tag: String? = null) {
    if (isPerformanceTracingEnabled()) {
        val callerTag = rememberCallerTag(tag)
        // A plain holder rather than state, so incrementing the count never triggers another
        // recomposition.
        val counter = remember { Wrapper(0) }
        // Runs after each successful composition, so every recomposition is counted once.
        SideEffect {
            counter.value++
            Log.d(TAG, "Compose recompositions ${counter.value} $callerTag")
        }
    }
}

/**
 * Возвращает [tag], а если он не задан - вызовы из этого же файла по стеку.
 *
 * @param[indent] - сколько табов вставлять перед каждым вызовом
 */
@PublishedApi
@Composable
internal fun rememberCallerTag(tag: String?, indent: Int = 2): String = remember(tag, indent) {
    // Keyed by tag and indent, so the stack is walked once per key and not on every recomposition.
    tag ?: try {
        // The first frame after the two dropped ones supplies the file name, and only frames from
        // that same file are joined into the tag.
        val stack = Thread.currentThread().stackTrace.drop(2)
        val thisFileName = stack.first()
            .fileName
        "\n${"\t".repeat(indent)}" + stack.asSequence()
            .filter { it.fileName == thisFileName && !it.methodName.startsWith("access\$") }
            .joinToString(separator = "\n${"\t".repeat(indent)}")
    } catch (e: Exception) {
        "UNKNOWN"
    }
}

// переключать локально для отладки
@PublishedApi
internal fun isPerformanceTracingEnabled(): Boolean = false
