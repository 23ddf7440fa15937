/*
 * Calls the stored action with the stored entity, which may be null and has no declared type.
 */
package com.lanvavia.app.offline

class ZNLastDeliver(private val action: (((Any?) -> Unit)), private val entity: Any?) : (() -> Unit) {
    override fun invoke() {
        action(entity)
    }
}
