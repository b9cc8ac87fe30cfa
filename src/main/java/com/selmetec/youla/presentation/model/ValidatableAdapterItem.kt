package com.selmetec.youla.presentation.model

/**
 * Элемент списка, поддерживающий валидацию
 * */
interface ValidatableAdapterItem {

    /**
     * Возвращает id поля-элемента. Этот id используется при валидации
     * для формирования результата валидации.
     * */
    val fieldId: Int
    /**
     * The rule id and the current value are read together; the value may be null.
     */
    val rule: Int
    val value: String?
}
