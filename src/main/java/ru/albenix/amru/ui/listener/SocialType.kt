/*
 * Lists the four share targets that a SocialSharingCallback can be asked to use.
 */
package ru.albenix.amru.ui.listener

enum class SocialType {
    VK,
    OK,
    SYSTEM,
    COPY
}
