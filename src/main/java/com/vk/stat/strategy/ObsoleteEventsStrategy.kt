package com.vk.stat.strategy

/**
 * Стратегия, определяющая, нужно ли удалять событие из архива.
 */
interface ObsoleteEventsStrategy {

  /**
   * Описатель версии текущего клиента.
   */
  val currentVersionTag: Lazy<String>

  /**
   * Метод должен определить, можно ли удалить событие из архива.
   *
   * @param eventVersionTag Описатель версии клиента в которой собиралось событие. Формат такой же
   *  как и [currentVersionTag].
   *
   * @return Или `true` - если событие необходимо удалить и не пытаться отправить, или `false`
   *  в противном случае.
   */
  fun haveToRemoveEvent(eventVersionTag: String): Boolean

  companion object {
    /**
     * Never removes anything, so its empty version tag is never parsed or compared.
     */
    private val defaultStrategy = object : ObsoleteEventsStrategy {
      override val currentVersionTag: Lazy<String> = lazy { "" }
      override fun haveToRemoveEvent(eventVersionTag: String): Boolean = false
    }
    /**
     * Returns the same shared instance on every access.
     */
    val DEFAULT: ObsoleteEventsStrategy get() = defaultStrategy
  }
}
