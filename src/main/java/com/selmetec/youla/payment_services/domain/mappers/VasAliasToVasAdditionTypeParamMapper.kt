/*
 * Declares one string-to-string mapping from an alias to a parameter.
 */
package com.selmetec.youla.payment_services.domain.mappers

public interface VasAliasToVasAdditionTypeParamMapper {
    public fun map(alias: String): String
}
