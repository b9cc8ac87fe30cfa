package com.selmetec.youla.design.util

/**
 * Стиль отображения лейбла.
 *
 * @param[value] сырое значение.
 */
enum class LabelEditStyle(val value: Int) {
    /**
     * Raw values must stay in step with the mapping in Int.toLabelEditStyle.
     */
    REGULAR(1),
    INVERSE(2)
}
