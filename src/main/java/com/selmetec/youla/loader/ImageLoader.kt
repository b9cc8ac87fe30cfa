package com.selmetec.youla.loader
