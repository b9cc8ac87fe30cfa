// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient.repository.SubscriptionBatch): the registration batch TokenRepository saves; no member is read.
package ru.rustore.sdk.pushclient.repository;

public final class SubscriptionBatch {
}
