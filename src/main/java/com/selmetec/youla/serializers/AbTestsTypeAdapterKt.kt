package com.selmetec.youla.serializers
