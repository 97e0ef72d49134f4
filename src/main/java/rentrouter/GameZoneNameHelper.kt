package rentrouter

import com.quamedex.libcommon.R

/**
 * The login platform of a game zone (firstGameZoneName): its display name and icon. A zone the
 * app knows no platform for keeps its own name and gets no icon.
 */
object GameZoneNameHelper {
    private val platforms = listOf(
        Triple("facebook", "Facebook", R.drawable.ic_zone_facebook),
        Triple("google", "Google", R.drawable.ic_zone_google),
        Triple("riot", "Riot", R.drawable.ic_zone_riot),
    )

    private fun platformOf(zone: String?) = zone?.lowercase()?.let { z -> platforms.firstOrNull { z.contains(it.first) } }

    fun getZoneName(zone: String?): String? = platformOf(zone)?.second ?: zone?.takeIf { it.isNotEmpty() }

    fun getZoneIcon(zone: String?): Int? = platformOf(zone)?.third

    fun nameFor(zone: String?) = getZoneName(zone)
    fun iconFor(zone: String?) = getZoneIcon(zone)
    fun platformName(zone: String?) = getZoneName(zone)
    fun platformIcon(zone: String?) = getZoneIcon(zone)
    fun rentWayText(zone: String?) = getZoneName(zone)
    fun rentWayIcon(zone: String?) = getZoneIcon(zone)
    fun loginPlatform(zone: String?) = getZoneName(zone)
}
