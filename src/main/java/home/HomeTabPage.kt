package home

/** A tab of the home page (/home/app_homepage); its name is the "tab" extra the page selects by. */
open class HomeTabPage(val tabName: String) {
    fun getTabType() = tabName
    fun value() = tabName
    fun tabKey() = tabName

    /** The home tab, under the names callers give it. */
    object HomeTabPageType : HomeTabPage("home") {
        val HOME get() = this
        val CONTENT get() = this
        val Main get() = this
    }
    object OrderTab : HomeTabPage("order")
    object MineTab : HomeTabPage("mine")
    object FavouriteTab : HomeTabPage("favourite")

    companion object {
        val HOME: HomeTabPage get() = HomeTabPageType
        val Home get() = HOME
        val Main get() = HOME
        val HOME_TAB_TEL get() = HOME
        val HomeTabPageTypeAlt get() = HOME
    }
}

typealias HomeTabPageType = HomeTabPage.HomeTabPageType
