package com.quamedex.libcommon.manager

/**
 * The class AppModuleInit registers with o9.a_2 at start. No caller uses a member of it; it stands
 * for the app's component set by its type alone.
 */
class ComponentRegistry
