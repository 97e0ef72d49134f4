// A stand-in for the Volcengine engine's code tables (see com/volcengine/cloudgame/VeGameEngine.java):
// the codes the stand-in engine reports.
package vegame

import com.volcengine.cloudgame.VeGameEngine

object VeGameCodes {
    @JvmStatic fun errors(): Map<Int, String> = mapOf(VeGameEngine.ERROR_SERVICE_UNAVAILABLE to "Cloud game service not available")
    @JvmStatic fun warnings(): Map<Int, String> = emptyMap()
}
