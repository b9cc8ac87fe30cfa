package com.selmetec.youla.wallet.input_bottomsheet.model

/**
 * Passed on as the screen type along with the submitted input text.
 */
enum class WalletInputType {
    /**
     * В качестве значения передается ИНН.
     */
    INN,

    /**
     * Возвращается сам введенный текст + тип события.
     */
    SEND_REPORT
}
