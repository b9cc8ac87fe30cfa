package com.selmetec.youla.wallet.data.models

/**
 * Поле формы реквизитов
 */
sealed class WalletRequisitesField<V>(
        open val name: String,
        open val alias: String,
        open val value: V
) {

    //Тип налогообложения
    data class Type(
            override val name: String,
            override val value: WalletRequisites.Type,
            override val alias: String,
    ): WalletRequisitesField<WalletRequisites.Type>(name, alias, value)

    //Код региона
    data class Region(
            override val name: String,
            override val value: String,
            override val alias: String,
    ): WalletRequisitesField<String>(name, alias, value)

    //ИНН
    data class Inn(
            override val name: String,
            override val value: String,
            override val alias: String,
    ): WalletRequisitesField<String>(name, alias, value)

    //Редактируемое поле формы реквизитов
    data class Editable(
            override val name: String,
            override val value: String,
            override val alias: String,
    ): WalletRequisitesField<String>(name, alias, value)

    //Заглушка для ошибок заполнения полей, несет текст ошибки
    data class Error<T>(
            val field: WalletRequisitesField<T>,
            val errorValue: String = "",
    ) : WalletRequisitesField<T>(field.name, field.alias, field.value)

}
