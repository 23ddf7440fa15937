/*
 * Creates objects by reflection from a reified type and arguments, picking a public constructor
 * only by its parameter count. createAdapter repeats the same lookup, limited to RecyclerView
 * adapters.
 */
package com.telnotec.view.crvlibrary

import androidx.recyclerview.widget.RecyclerView

object ClassFactory {
    inline fun <reified T> create(vararg parameters: Any): T {
        val constructors = T::class.java.constructors
        var instance: T? = null
        // The loop never stops early: if several public constructors take this many parameters,
        // each is invoked and the last instance wins.
        constructors.forEach { con ->
            if (con.parameterCount == parameters.size) {
                val parameterTypes = mutableListOf<Class<*>>()
                for (parameter in con.parameters) {
                    val clazz = parameter.type
                    parameterTypes.add(clazz)
                }
                val types = parameterTypes.toTypedArray()
                // Argument types are never checked first, so wrong types make newInstance throw
                // rather than trying another constructor.
                instance =
                    T::class.java.getDeclaredConstructor(*types).newInstance(*parameters)
            }
        }
        // Thrown only when no public constructor takes this many parameters; the message lists the
        // arguments' simple class names.
        if (instance == null) throw java.lang.NoSuchMethodException("没有与${
            parameters.map { it.javaClass.simpleName }
        }匹配的构造函数")
        return instance!!
    }

    inline fun <reified Adapter : RecyclerView.Adapter<*>> createAdapter(vararg parameters: Any): Adapter {
        val constructors = Adapter::class.java.constructors
        var ada: Adapter? = null
        val list = parameters
        // Same as create: matches by parameter count only and keeps the last match.
        constructors.forEach { con ->
            if (con.parameterCount == list.size) {
                val parameterTypes = mutableListOf<Class<*>>()
                for (parameter in con.parameters) {
                    val clazz = parameter.type
                    parameterTypes.add(clazz)
                }
                val types = parameterTypes.toTypedArray()
                ada =
                    Adapter::class.java.getDeclaredConstructor(*types).newInstance(*parameters)
            }
        }
        if (ada == null) throw java.lang.NoSuchMethodException("没有与${
            list.map { it.javaClass.simpleName }
        }匹配的构造函数")
        return ada!!
    }
}
