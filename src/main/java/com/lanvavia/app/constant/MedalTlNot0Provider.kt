/*
 * Returns a fresh copy of MEDAL_TL after applying fixRemoveFirst to that copy.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.fixRemoveFirst

val MedalTlNot0Provider: () ->  ArrayList<Int> = {
    val arrayList = ArrayList(ConstantsResources.MEDAL_TL)
    arrayList.fixRemoveFirst()
    arrayList
}
