package ru.ok.android.sdk.util
