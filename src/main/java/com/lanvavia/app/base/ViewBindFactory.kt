/*
 * Creates ViewBinding instances by reading the binding class from a generic type argument and
 * calling its static inflate method by reflection. createViewBinding inflates without a parent,
 * using a context found from the owner object. createBindingDependViewGroup inflates against a
 * parent ViewGroup without attaching it. It reads the type from the direct superclass or, when
 * monolayerExtends is false, resolves it through GenericTypeResolver up to BindBaseView.
 */
package com.lanvavia.app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.orhanobut.logger.Logger
import com.telnotec.baseadapter.RecyclerAdapter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindFactory {

    /**
     * The direct superclass must be parameterized with the binding class first, or the cast
     * throws. An exception thrown by inflate is logged and rethrown; other reflection errors propagate.
     */
    fun <VB : ViewBinding> createViewBinding(any: Any): VB? {
        val type: ParameterizedType = any.javaClass.genericSuperclass as ParameterizedType
        return try {
            val clz = type.actualTypeArguments[0] as Class<VB>
            val method = clz.getMethod("inflate", LayoutInflater::class.java).apply {
                isAccessible = true
            }
            method.invoke(null, LayoutInflater.from(getContext(any))) as VB
        } catch (e: InvocationTargetException) {
            val throwable = e.targetException
            Logger.e("泛型转换异常 $e $throwable")
            throw throwable ?: e
        }
    }

    fun <VB : ViewBinding> createBindingDependViewGroup(viewGroup: ViewGroup, monolayerExtends: Boolean = true): VB {
        // The view serves both as the owner of the type argument and as the inflation parent.
        return createBindingDependViewGroup(viewGroup, viewGroup, monolayerExtends)
    }


    fun <VB : ViewBinding> createBindingDependViewGroup(any: Any, viewGroup: ViewGroup, monolayerExtends: Boolean = true): VB {
        val type: ParameterizedType
        if (monolayerExtends) {
            // Only the direct superclass is inspected. For example, A : BindBaseView<XBinding>
            // works, but B : A fails this cast because B's superclass A is not parameterized.
            type = any.javaClass.genericSuperclass as ParameterizedType
        } else {
            /*子类从自动类中，查找出泛型父类*/
            type = GenericTypeResolver.resolveGenericSuperclass(
                any.javaClass,
                BindBaseView::class.java
            )
        }
        // Exceptions thrown by inflate are not unwrapped here, so callers receive
        // InvocationTargetException.
        val clz = type.actualTypeArguments[0] as Class<VB>
        return clz.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, LayoutInflater.from(viewGroup.context), viewGroup, false) as VB
    }

    private fun getContext(any: Any): Context {
        // Any object matching no branch is cast to Fragment, which throws ClassCastException for
        // other types. A null context ends in NullPointerException at the final !!.
        return when (any) {
            is BaseActivity -> any
            is View -> any.context
            is RecyclerAdapter -> any.mContext
            is Context -> any
            else -> (any as Fragment).context
        }!!
    }
}
