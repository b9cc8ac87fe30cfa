package ru.pelraro.libverify.platform.huawei.d

/**
 * The lowest HMS Core (com.huawei.hwid) version, major and minor, the platform checks accept. The
 * value is the minimum the version check's own description gives (3.2).
 */
internal object HmsVersions {
    val MIN_VERSION = intArrayOf(3, 2)
}
