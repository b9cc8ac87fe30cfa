package com.selmetec.youla.design.util
