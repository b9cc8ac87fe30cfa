/*
 * Three tab values, ALL, ROUBLES and BONUSES, carrying no other data.
 */
package com.selmetec.youla

enum class ProfilePaymentsTab {
    ALL,
    ROUBLES,
    BONUSES
}
