// Stand-ins for Volcengine's common types (see com/volcengine/cloudgame/VeGameEngine.java).
package com.volcengine.cloudcore.common.mode

class LocalStreamStats

enum class Role { VIEWER, PLAYER }
