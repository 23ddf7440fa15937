/*
 * Returns a fresh copy of MEDAL_FW after applying fixRemoveFirst to that copy.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.fixRemoveFirst

val MedalFwNot0Provider: () ->  ArrayList<Int> = {
    val arrayList = ArrayList(ConstantsResources.MEDAL_FW)
    arrayList.fixRemoveFirst()
    arrayList
}
