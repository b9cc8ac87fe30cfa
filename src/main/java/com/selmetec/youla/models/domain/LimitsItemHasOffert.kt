/*
 * A marker interface with no members; implementing types are tagged by it alone.
 */
package com.selmetec.youla.models.domain

interface LimitsItemHasOffert
