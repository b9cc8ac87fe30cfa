/*
 * Fieldless class whose instances carry no data, so only their type distinguishes them.
 */
package com.selmetec.youla.activeseller.landing.domain.model.reult

class ActiveSellerChooseProductResultEmpty
