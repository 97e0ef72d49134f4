/*
 * Stores the given resolvers and a cache object obtained by calling h() on the storage manager at
 * construction.
 */
package taldevo

import kotlin.reflect.jvm.internal.impl.storage.m_2

class SamWithReceiverResolverImpl(
        storageManager: m_2,
        samWithReceiverResolvers: Iterable<*>
) : SamWithReceiverResolver {

    private val samWithReceiverResolvers: Iterable<*> = samWithReceiverResolvers
    private val storageCache =
            storageManager.h()


}
