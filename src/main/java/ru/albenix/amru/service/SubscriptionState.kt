/*
 * Stages of a SubscriptionOp, which reactOnAction maps to progress, snackbar or reaction.
 */
package ru.albenix.amru.service

enum class SubscriptionState {
    IDLE,
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
