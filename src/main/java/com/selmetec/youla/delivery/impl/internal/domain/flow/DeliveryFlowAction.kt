/*
 * Base class for delivery flow actions, whose `toString` keeps the default class-name-and-hash
 * form.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

abstract class DeliveryFlowAction {
    override fun toString(): String = super.toString()
}
