package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery
