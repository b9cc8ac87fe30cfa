/*
 * Serializable complaint record with id, name, optional message and key.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class Complaint(val id: String, val name: String, val message: String?, val key: String) : Serializable
