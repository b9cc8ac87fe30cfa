package com.selmetec.youla.presentation.model

/**
 * Дополнительные данные, с которыми можно построить [ViewHolder]
 */
interface AdapterItemMeta
