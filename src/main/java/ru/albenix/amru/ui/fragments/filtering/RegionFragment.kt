package ru.albenix.amru.ui.fragments.filtering
