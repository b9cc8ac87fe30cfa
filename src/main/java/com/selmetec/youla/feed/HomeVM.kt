package com.selmetec.youla.feed
