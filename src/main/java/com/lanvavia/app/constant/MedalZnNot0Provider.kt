/*
 * Returns a fresh copy of MEDAL_ZN after applying fixRemoveFirst to that copy.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.fixRemoveFirst

val MedalZnNot0Provider: () ->  ArrayList<Int> = {
    val arrayList = ArrayList(ConstantsResources.MEDAL_ZN)
    arrayList.fixRemoveFirst()
    arrayList
}
