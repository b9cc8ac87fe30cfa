/*
 * Accepts one Statistic per send call; the interface says nothing about delivery.
 */
package ru.albenix.amru.service

import ru.albenix.amru.model.Statistic

interface IStatisticSender {
    fun send(statistic: Statistic)
}
