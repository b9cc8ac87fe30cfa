package com.selmetec.youla.stories
