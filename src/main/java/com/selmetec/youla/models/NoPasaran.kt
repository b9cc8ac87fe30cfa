/*
 * Empty marker interface that declares no members for the classes implementing it.
 */
package com.selmetec.youla.models

interface NoPasaran
