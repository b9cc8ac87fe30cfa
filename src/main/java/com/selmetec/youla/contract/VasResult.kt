package com.selmetec.youla.contract

/**
 * Data-free result returned whenever the VAS screen closes.
 */
class VasResult
