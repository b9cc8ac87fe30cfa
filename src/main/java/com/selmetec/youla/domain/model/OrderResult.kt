/*
 * Empty class; its instances hold no state and compare by reference.
 */
package com.selmetec.youla.domain.model

class OrderResult
