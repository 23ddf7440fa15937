// Stand-in for LitePal's Kotlin extensions (org.litepal.guolindev:kotlin), not served by the
// registry: the reified forms of find and deleteAll.
package org.litepal.extension

import org.litepal.FluentQuery
import org.litepal.LitePal

inline fun <reified T> FluentQuery.find(): List<T> = find(T::class.java)

inline fun <reified T> LitePal.deleteAll(vararg conditions: String?): Int = deleteAll(T::class.java, *conditions)
