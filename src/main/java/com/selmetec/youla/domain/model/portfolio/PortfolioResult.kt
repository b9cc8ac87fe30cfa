/*
 * Declares PortfolioResult, a class with no properties or methods.
 */
package com.selmetec.youla.domain.model.portfolio

class PortfolioResult
