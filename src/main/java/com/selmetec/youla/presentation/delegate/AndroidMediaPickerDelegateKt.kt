package com.selmetec.youla.presentation.delegate
