/*
 * Calls action with the stored entity, which may be null.
 */
package com.lanvavia.app.offline

class DCGCSignLastCallback(
    val action: (entity: Any?) -> Unit,
    val entity: Any?
) : () -> Unit {

    override fun invoke() {

        action(entity)

    }
}
