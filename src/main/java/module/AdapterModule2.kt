package module

typealias AdapterModule2 = recycler.AdapterModule2
