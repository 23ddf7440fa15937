/*
 * Loads the element list and hands it to a grid that builds one LiTaItem per entry. The list comes
 * from a server request in online mode and from the offline database otherwise. The grid gets this
 * same dataList, and the items toggle select on its entities, so getSelectedIds reports the flags
 * as they stand at call time.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewLitaLayoutBinding
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.divideview.DivideListener
import java.lang.reflect.Type

class LitaLayout  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindBaseView<ViewLitaLayoutBinding>(context, attrs, defStyleAttr) , DivideListener {

    lateinit var dataList:ArrayList<StudyElementEntity>
    override fun initView() {
        dataList= arrayListOf()
        // The grid is sized to the screen width minus 100dp and sends clicks back to this view.
        binding.liTaView.itemConfig(3).layoutWidth(FoldScreenInfo.screenWidth-toPx(100)).setListener(this)
        getStudyElement()
    }

    /**
     * 获取列他元素
     */
    private fun getStudyElement(){
        if (UserManager.isOnlineMode) RequestComTask.getServiceStudyLiTaElement { setData(it) }
        else CommonDBManager.getServiceResData {
            val serviceElement = it.serviceElement
            // Stored text that is not JSON yields an empty list instead of a parse error.
            val arrayList =    if (DataUtils.isJson(serviceElement)) {
                // An explicit ArrayList<StudyElementEntity> type is built because the element type
                // is erased at runtime, and Gson would otherwise produce untyped maps.
                val listType: Type = `$Gson$Types`.newParameterizedTypeWithOwner(
                    null,
                    ArrayList::class.java, StudyElementEntity::class.java
                )
                DataUtils.getGson().fromJson<ArrayList<StudyElementEntity>>(serviceElement, listType)
            } else  arrayListOf()
            setData(arrayList)
        }
    }

    /**
     * 设置列他数据
     */
    private fun setData(list:ArrayList<StudyElementEntity>){
        // The list is cleared and refilled in place, so the reference handed to the grid stays the
        // same object.
        dataList.clear()
        dataList.addAll(list)
        binding.liTaView.setData(dataList) { LiTaItem(context) }
    }

    /**
     * 获取选中列他的id
     */
    fun getSelectedIds() = dataList.filter { it.select }.map { it.study_element_id }.joinToString(",")
    /**
     * Selected ids 4 and 9 give "4,9", and no selection gives an empty string. The getter is
     * renamed on the JVM because its default name would clash with getSelectedIds().
     */
    val selectedIds: String @JvmName("selectedIdsValue") get() = getSelectedIds()

    override fun onItemClick(view: View, position: Int) {
        Logger.e("点击 $position  id=${getSelectedIds()}")
    }

    override fun onLongItemClick(view: View, position: Int) {}
}
