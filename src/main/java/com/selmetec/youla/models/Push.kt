/*
 * Marker interface that declares no members for its implementers.
 */
package com.selmetec.youla.models

interface Push
