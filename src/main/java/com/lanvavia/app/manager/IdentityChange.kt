/*
 * Callback interface whose one method, onChanged, takes no arguments and returns nothing.
 */
package com.lanvavia.app.manager

interface  IdentityChange{
    fun onChanged()
}
