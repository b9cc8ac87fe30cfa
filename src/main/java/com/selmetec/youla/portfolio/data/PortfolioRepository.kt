package com.selmetec.youla.portfolio.data

const val PORTFOLIO_WIDGET_SELECT = "select"
