/*
 * Lists three story source kinds, declared in the order FEED, USER, ONBOARDING.
 */
package com.selmetec.youla.models

enum class StoriesSourceType {
    FEED,
    USER,
    ONBOARDING
}
