package com.vk.avatar.api.border

/**
 * Вырез в границе аватара.
 */
sealed class VKAvatarCutout {

    /**
     * Вырез в форме круга.
     *
     * @property x Координата X центра.
     * @property y Координата Y центра.
     * @property radius Радиус круга.
     */
    data class Circle(
        val x: Float,
        val y: Float,
        val radius: Float
    ) : VKAvatarCutout()

    /**
     * Вырез в форме прямоугольника.
     *
     * @property left Левая граница.
     * @property top Верхняя граница.
     * @property right Правая граница.
     * @property bottom Нижняя граница.
     */
    data class Rect(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float
    ) : VKAvatarCutout()

    /**
     * Вырез в форме скруглённого прямоугольника.
     *
     * @property left Левая граница.
     * @property top Верхняя граница.
     * @property right Правая граница.
     * @property bottom Нижняя граница.
     * @property radiusX Горизонтальный радиус скругления.
     * @property radiusY Вертикальный радиус скругления.
     */
    data class RoundRect(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val radiusX: Float,
        val radiusY: Float
    ) : VKAvatarCutout()
}
