// Stand-in for LitePal (org.litepal.guolindev:core), not served by the registry: the entry point
// for the app's offline database (see org.litepal.crud.DataHandler for the storage).
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.litepal.crud.DataHandler
import org.litepal.crud.LitePalSupport

object LitePal {

    @JvmStatic
    fun initialize(context: Context) = DataHandler.initialize(context)

    @JvmStatic
    fun getDatabase(): SQLiteDatabase = DataHandler.getDatabase()

    /** conditions[0] is an SQL fragment, the rest are the values for its '?' marks. */
    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery(arrayOf(*conditions))

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = DataHandler.find(modelClass, null, null, null)

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int = DataHandler.deleteAll(modelClass, *conditions)

    @JvmStatic
    fun <T : LitePalSupport> saveAll(collection: Collection<T>): Boolean = DataHandler.saveAll(collection)

    @JvmStatic
    fun deleteDatabase(dbName: String): Boolean = DataHandler.deleteDatabase(dbName)
}
