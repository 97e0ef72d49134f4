package itemtype

// The view types of the active-game list rows, as their item providers (provider.*) declare them.

class HeaderItemType { fun itemType() = 5 }
class SixPicItemType { fun itemType() = 2 }
class NormalItemType { fun itemType() = 1 }
