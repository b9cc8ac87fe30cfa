package com.vk.stat.strategy

import kotlin.math.abs

/**
 * Удаляет события, версия API которых отличается от текущей мажорной версией или более чем на
 * **[obsoleteMinorVersionOffset]** минорных версий.
 *
 * @property currentVersionTag Ленивое значение версии клиента в формате `"major.minor"`.
 *
 * @param obsoleteMinorVersionOffset Допустимое смещение минорной версии от текущей. По умолчанию
 *  [DEFAULT_OBSOLETE_API_VERSION_OFFSET].
 */
internal class ApiObsoleteEventStrategy constructor(
  override val currentVersionTag: Lazy<String>,
  private val obsoleteMinorVersionOffset: Int = DEFAULT_OBSOLETE_API_VERSION_OFFSET
) : ObsoleteEventsStrategy {

  /**
   * The current tag is parsed once, on first use; the event tag is parsed on every call.
   */
  private val versionDescriptor = lazy { toVersionDescriptor(currentVersionTag.value) }

  override fun haveToRemoveEvent(eventVersionTag: String): Boolean {
    val currentVersionDescriptor = toVersionDescriptor(eventVersionTag)
    val difference = if (versionDescriptor.value.major > currentVersionDescriptor.major
      || versionDescriptor.value.major < currentVersionDescriptor.major
    ) {
      // Any major version mismatch is treated as maximally distant, so it exceeds every offset
      // below Int.MAX_VALUE.
      Int.MAX_VALUE
    } else {
      abs(versionDescriptor.value.minor - currentVersionDescriptor.minor)
    }

    // With current "5.12" and offset 2, "5.10" and "5.14" are kept, while "5.15" and "6.12" are
    // removed.
    return difference > obsoleteMinorVersionOffset
  }

  private class VersionDescriptor(
    val major: Int,
    val minor: Int,
  )

  companion object {

    const val DEFAULT_OBSOLETE_API_VERSION_OFFSET = 2

    private val fallbackDescriptor = VersionDescriptor(0, 0)

    private fun toVersionDescriptor(description: String): VersionDescriptor {
      val versionParts = description.split(".")
      // A tag that is not exactly "major.minor" with numeric parts is compared as 0.0; "5.12.1"
      // counts as 0.0 too.
      if (versionParts.size != 2) return fallbackDescriptor

      return try {
        VersionDescriptor(versionParts[0].toInt(), versionParts[1].toInt())
      } catch (e: NumberFormatException) {
        fallbackDescriptor
      }
    }
  }
}
