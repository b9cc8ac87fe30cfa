package com.selmetec.youla.design.util.interfaces

/** значение по умолчанию */
const val SIDE_MARGIN_DEFAULT: Int = -1
