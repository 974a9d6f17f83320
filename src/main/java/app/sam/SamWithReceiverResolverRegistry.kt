/*
 * Keeps the given resolvers and takes one value from storageManager into a private field.
 */
package app.sam

import locking.b_2
import locking.k_2

class SamWithReceiverResolverRegistry(
    storageManager: k_2,
    private val samWithReceiverResolvers: Iterable<SamWithReceiverResolver>,
) : SamWithReceiverResolverService {
    private val cache: b_2 = storageManager.b()
}
