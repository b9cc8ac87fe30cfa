package com.selmetec.youla.features.social
