/*
 * Two possible outcomes of cancelling a user's subscription: success or error.
 */
package com.vk.superapp.api.internal.requests.app

enum class OrdersCancelUserSubscriptionResult { SUCCESS, ERROR }
