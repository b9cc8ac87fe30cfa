/*
 * Declares an empty Filter class with no state or members.
 */
package com.selmetec.youla.models.filters

class Filter
