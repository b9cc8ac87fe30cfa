package ru.ok.android.sdk
