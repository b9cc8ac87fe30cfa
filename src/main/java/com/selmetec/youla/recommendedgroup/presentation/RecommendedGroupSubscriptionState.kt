/*
 * Lists the three subscription states a recommended group can be in.
 */
package com.selmetec.youla.recommendedgroup.presentation

enum class RecommendedGroupSubscriptionState {
    NOT_SUBSCRIBED, SUBSCRIBED, PENDING
}
