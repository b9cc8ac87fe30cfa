/*
 * Declares an empty class in the store util package, with no members.
 */
package com.selmetec.youla.store.common.util

class StoreDialogManagerKt
