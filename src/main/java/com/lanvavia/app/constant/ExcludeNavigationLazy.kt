/*
 * Simple names of ConstantsResources.EXCLUDE_NAVIGATION_CLASS, in source order and mapped anew on
 * every read.
 */
package com.lanvavia.app.constant

val ExcludeNavigationLazy: List<String?>
    get() {
        return ConstantsResources.EXCLUDE_NAVIGATION_CLASS.map {
            it.simpleName
        }
    }
