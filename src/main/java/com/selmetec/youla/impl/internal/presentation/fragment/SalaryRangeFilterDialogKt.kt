package com.selmetec.youla.impl.internal.presentation.fragment
