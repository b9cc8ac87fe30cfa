/*
 * Groups three named network timeout profiles, all non-null.
 */
package com.selmetec.youla.di.modules.network

interface CompositeNetworkTimeOutConfig {
    val default: NetworkTimeOutConfig
    val image: NetworkTimeOutConfig
    val large: NetworkTimeOutConfig
}
