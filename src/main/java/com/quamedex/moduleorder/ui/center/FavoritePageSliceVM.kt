package com.quamedex.moduleorder.ui.center

import com.quamedex.libbase.base.QuameDexBaseViewModel

/** The model of the tab hosts (order centre, favourites): the pages load their own data. */
class FavoritePageSliceVM : QuameDexBaseViewModel()
