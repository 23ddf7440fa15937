/*
 * Runs LitePal reads and deletes on an IO coroutine, then hands each result to a callback on the
 * main scope. The reified inline helpers take the model class from the type argument, while
 * findAllData takes an explicit Class.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

object DBBaseManager {
   inline fun <reified T> findDBCondition(condition: String, noinline action: (data: ArrayList<T>) -> Unit) {
      /*查询符合条件的数据*/
      globalScopeIO {
         // The condition string goes unchanged to LitePal.where as its whole filter.
         val data = LitePal.where(condition).find<T>(T::class.java)
         globalScopeMain {
            // The query result is converted to an ArrayList to match the callback type.
            action(data.toArrayList())
         }
      }
   }

   // No matching row hands null to the callback, so it takes T? (here and in findDBConditionLast).
   inline fun <reified T> findDBConditionFirst(condition: String, noinline action: (data: T?) -> Unit) {
      /*////查询符合条件的数据(获取第一个)*/
      globalScopeIO {
         val data = LitePal.where(condition).findFirst<T>(T::class.java)
         globalScopeMain {
            action(data)
         }
      }
   }

   inline fun <reified T> findDBConditionLast(condition: String, noinline action: (data: T?) -> Unit) {
      /*////查询符合条件的数据(获取LastT)*/
      globalScopeIO {
         val data = LitePal.where(condition).findLast<T>(T::class.java)
         Logger.e("查询最后一条符合条件的数据 $data")
         globalScopeMain {
            action(data)
         }
      }
   }

   /**
    * The action is optional; with null the query and log still run.
    */
   fun <T> findAllData(modeClass: Class<T>, action: ((data: ArrayList<T>) -> Unit)? = null) {
      /*////查询所有数据*/
      globalScopeIO {
         val data = LitePal.findAll(modeClass)
         globalScopeMain {

            // The callback runs before logging, so the log reflects data after it returns.
            action?.invoke(data.toArrayList())
            Logger.e("获取所有${modeClass.simpleName}数据库数据 $data ${data.size}")
         }
      }
   }

   inline fun <reified T> deleteData(noinline action: (data: Int) -> Unit) {
      /*////删除所有数据*/
      globalScopeIO {
         // Removes every row of T's table; the callback receives the deleted count.
         val deleteAll = LitePal.deleteAll(T::class.java)
         Logger.e("删除 $deleteAll 条数据 ${T::class.java}")
         globalScopeMain {
            action(deleteAll)
         }
      }
   }

   /**
    * 离线数据转为只含 @Expose 字段的 JSON；没有数据时为 ""
    */
   fun offlineJson(rows: List<*>): String = if (rows.isEmpty()) "" else DataUtils.getExcludeGson().toJson(rows)
}
