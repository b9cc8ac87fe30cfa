/*
 * Marks parameter objects for WithParamsDiComponent, restating equals and hashCode in its
 * contract.
 */
package com.vk.di

interface ComponentParams {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
