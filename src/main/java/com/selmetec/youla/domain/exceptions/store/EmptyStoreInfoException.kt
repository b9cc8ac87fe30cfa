/*
 * Unchecked exception with a fixed message for empty store information.
 */
package com.selmetec.youla.domain.exceptions.store

class EmptyStoreInfoException: IllegalStateException("Store info is empty!")
