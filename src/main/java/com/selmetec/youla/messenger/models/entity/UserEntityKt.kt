/*
 * Extension helpers pick display image and name, preferring store data, else empty strings.
 */
@file:JvmName("UserEntityKt")

package com.selmetec.youla.messenger.models.entity

fun UserEntity.getImageUrl(): String =
        this.store?.logo?.url
                ?: this.image?.url
                ?: ""

fun UserEntity.getUserName(): String =
        this.store?.title
                ?: this.name ?: ""
