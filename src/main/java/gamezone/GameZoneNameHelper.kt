package gamezone

typealias GameZoneNameHelper = rentrouter.GameZoneNameHelper
