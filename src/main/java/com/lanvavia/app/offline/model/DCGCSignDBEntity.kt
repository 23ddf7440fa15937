/*
 * Sign record adding nothing to BaseSignDBEntity; LitePal stores it in its own table.
 */
package com.lanvavia.app.offline.model

class DCGCSignDBEntity : BaseSignDBEntity()
