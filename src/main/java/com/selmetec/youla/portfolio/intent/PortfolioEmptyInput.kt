package com.selmetec.youla.portfolio.intent

/**
 * Пустой входной параметр для экрана Список портфолио
 */
class PortfolioEmptyInput
