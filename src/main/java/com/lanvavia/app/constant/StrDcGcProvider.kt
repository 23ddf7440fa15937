/*
 * Loads the str_duchu_gongchu string and strips every newline character from it.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.AppContext
import com.lanvavia.app.R

val StrDcGcProvider:()-> String = {
    AppContext.getString(R.string.str_duchu_gongchu).replace("\n","")
}
