/*
 * Enumerates three kinds of operation: adding, removing or updating an item.
 */
package ru.albenix.amru.service

enum class OpType {
    ADD, REMOVE, UPDATE
}
