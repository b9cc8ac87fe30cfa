package com.selmetec.youla.requests;
