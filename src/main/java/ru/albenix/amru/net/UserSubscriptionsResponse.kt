package ru.albenix.amru.net

import ru.albenix.amru.model.Subscription

/**
 * Ответ на объект списка подписок пользователя
 */
data class UserSubscriptionsResponse(val subscriptions: List<Subscription>)
