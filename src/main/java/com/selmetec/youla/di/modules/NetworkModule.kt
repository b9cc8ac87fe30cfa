package com.selmetec.youla.di.modules
