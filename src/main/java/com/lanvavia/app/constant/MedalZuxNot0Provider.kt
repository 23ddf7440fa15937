/*
 * Returns a fresh copy of MEDAL_ZUX after applying fixRemoveFirst to that copy.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.fixRemoveFirst

val MedalZuxNot0Provider: () ->  ArrayList<Int> = {
    val arrayList = ArrayList(ConstantsResources.MEDAL_ZUX)
    arrayList.fixRemoveFirst()
    arrayList
}
