package com.selmetec.youla.providers
