package com.selmetec.youla.p2p.interactor
