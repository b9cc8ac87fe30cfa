/*
 * Marker interface with no members that any class may implement.
 */
package com.selmetec.youla.data.model

interface IChatEntity
