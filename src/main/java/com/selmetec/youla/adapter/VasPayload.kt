package com.selmetec.youla.adapter

/** Идентификатор пейлоуда, сигнализирует об изменении состояния секции vas promotion **/
const val PAYLOAD_VAS_PROMOTION = 317

/** Идентификатор пейлоуда, сигнализирует об изменении состояния переключателя vas discount **/
const val PAYLOAD_VAS_DISCOUNT_SWITCH = 318
