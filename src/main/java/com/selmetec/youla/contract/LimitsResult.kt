/*
 * Data-free result whose presence alone signals a successful limits screen.
 */
package com.selmetec.youla.contract

class LimitsResult
