/*
 * Illegal-state exception with a fixed message and no cause.
 */
package com.selmetec.youla.exceptions.store

class EmptyStoreInfoException : IllegalStateException("Store info is empty!")
