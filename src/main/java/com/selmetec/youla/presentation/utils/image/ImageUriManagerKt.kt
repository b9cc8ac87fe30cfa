package com.selmetec.youla.presentation.utils.image
