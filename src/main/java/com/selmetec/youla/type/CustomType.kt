/*
 * Pairs each custom GraphQL scalar name returned by typeName with the Kotlin class name returned
 * by className, and Apollo uses that pair to type values of the scalar.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom GraphQL scalar types with the Kotlin classes they are mapped to.
 */
enum class CustomType : ScalarType {
    CURSOR {
        override fun className(): String {
            return "kotlin.String"
        }

        override fun typeName(): String {
            return "Cursor"
        }
    },
    ID {
        override fun className(): String {
            return "kotlin.String"
        }

        override fun typeName(): String {
            return "ID"
        }
    },
    JSONOBJECT {
        override fun className(): String {
            return "kotlin.String"
        }

        override fun typeName(): String {
            return "JsonObject"
        }
    },
    /**
     * Timestamp is the only scalar here typed as Long; the other three are Strings.
     */
    TIMESTAMP {
        override fun className(): String {
            return "kotlin.Long"
        }

        override fun typeName(): String {
            return "Timestamp"
        }
    }
}
