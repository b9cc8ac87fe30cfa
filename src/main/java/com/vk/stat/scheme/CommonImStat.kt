/*
 * Declares an empty interface with no members for other types to implement.
 */
package com.vk.stat.scheme

interface CommonImStat
