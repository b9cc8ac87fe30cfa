/*
 * Exception type that carries no message or cause.
 */
package com.selmetec.youla.market.facade

class UnsupportedFlavorException : Exception()
