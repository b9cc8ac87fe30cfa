package com.selmetec.youla.adapters.item.category

/**
 * Какой тип контроллера отображения используем.
 */
enum class ViewType
{
    // The when in createSettings lists every constant, so a new one needs a branch there.
    ADD_PRODUCT, // Добавление объявления (мои подкатегории)
    CATEGORY, // При выборе категории
    DEFAULT // обычный вид для каталогов
}
