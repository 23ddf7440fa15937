/*
 * Keeps item views in a RecyclerImitateLayout in step with a parallel data list, with one view per
 * item and no recycling. A subclass implements setData, typically by calling createView with a
 * factory that builds each view. setRoot, which RecyclerImitateLayout.setAdapter calls, must come
 * first: while layout is null, createView does nothing and the layout calls are skipped.
 */
package com.lanvavia.app.ui.view.recyclerimitate

abstract class RecyclerImitateAdapter<T> {

    var layout: RecyclerImitateLayout? = null
    val data = arrayListOf<T>()
    val listView = arrayListOf<RecyclerImitateView<*, T>>()

    /**
     * 设置根布局
     *
     */
    fun setRoot(view: RecyclerImitateLayout) {
        layout = view
    }

    /**
     * 创建所有View
     *
     * @param list 数据
     * @param action 方法
     */
    internal fun createView(
        list: ArrayList<T>,
        action: () -> RecyclerImitateView<*, T>
    ) {
        if (layout == null) return
        // Old views are detached from the layout before the lists are cleared, so a rebuild leaves
        // no stale children.
        listView.forEach { layout?.removeItem(it) }
        listView.clear()
        data.clear()
        list.forEach {
            addItem(it, action.invoke())
        }
    }

    /**
     * 修改数据
     *
     * @param list
     */
    abstract fun setData(list: ArrayList<T>)

    /**
     * 添加子项
     *
     */
    fun addItem(item: T, view: RecyclerImitateView<*, T>) {
        view.setData(item)
        layout?.addItem(view)
        listView.add(view)
        data.add(item)
    }

    /**
     * 移除子项
     *
     */
    fun removeItem(entity: T) {
        // Matches with ==, so the first view whose stored entity equals the item is removed; this
        // depends on the view's setData having stored entityData.
        listView.find { it.getEntity() == entity }?.run {
            removeItem(this)
        }
    }

    /**
     * 移除子项
     *
     */
    fun removeItem(view: RecyclerImitateView<*, T>) {
        view.getEntity()?.run {
            data.remove(this)
        }
        listView.remove(view)
        layout?.removeItem(view)
    }

    /**
     * 替换项
     *
     */
    fun addItem(view: RecyclerImitateView<*, T>, index: Int) {
        // The view is taken out first, so index counts positions after its removal; a null entity
        // is not put back into data.
        removeItem(view)
        val entity = view.getEntity()
        layout?.addItem(view, index)
        listView.add(index, view)
        entity?.run {
            data.add(index, this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> getView(): ArrayList<RecyclerImitateView<*, V>> {
        // Returns listView itself under a cast, not a copy, so changes made through it alter the
        // adapter's list.
        return listView as ArrayList<RecyclerImitateView<*, V>>
    }
}
