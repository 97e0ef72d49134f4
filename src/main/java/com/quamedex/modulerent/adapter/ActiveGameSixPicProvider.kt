package com.quamedex.modulerent.adapter

/** The active-game list's six-picture rows (view type 2): the shelf's six-picture card. */
typealias ActiveGameSixPicProvider = AccountRentNormal6PicProvider
