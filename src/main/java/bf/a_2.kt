package bf

import permissions.dispatcher.GrantableRequest

/**
 * PermissionsDispatcher's GrantableRequest under its minified name: a() = proceed (ask again),
 * b() = grant (the permission came: run the guarded call), cancel() = the user declined.
 */
interface a_2 : GrantableRequest {
    fun a()
    fun b()

    override fun proceed() = a()
    override fun grant() = b()
}
