/*
 * Exception carrying a map from string keys to FieldError values for callers to read after
 * catching it.
 */
package com.selmetec.youla.store.data.exception

import com.selmetec.youla.domain.model.field.FieldError

class StoreFieldErrorException(val error: Map<String, FieldError>) : Exception()
