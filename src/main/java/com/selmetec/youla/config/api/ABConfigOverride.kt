/*
 * Exposes a read-write map from string keys to values of any type.
 */
package com.selmetec.youla.config.api

interface ABConfigOverride {
    var overrideMap : Map<String, Any>
}
