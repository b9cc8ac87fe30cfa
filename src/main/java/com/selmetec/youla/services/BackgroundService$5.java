package com.selmetec.youla.services;
