/*
 * This adapter shows a list of strings as rows inflated from sheet_item_layout. Each tap reports
 * the row position to a BottomSheetItemListener and also records the click through SensorsData
 * tracking. The listener comes from the constructor argument when that argument implements the
 * interface, or from setListener later. update replaces the whole list and redraws every row.
 */
package com.telnotec.view.actionsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.telnotec.view.actionsheet.listener.BottomSheetItemListener

class DefViewAdapter  constructor(any: Any) : RecyclerView.Adapter<DefViewAdapter.MyHolder>() {
    /**
     * Backs both binding and getItemCount; an empty list shows no rows.
     */
    private val listModel = ArrayList<String>()
    var mListener: BottomSheetItemListener? = null

    fun setListener(listener: BottomSheetItemListener) {
        mListener = listener
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.sheet_item_layout, viewGroup, false)
        )
    }

    override fun onBindViewHolder(myHolder: MyHolder, i: Int) {
        myHolder.tvName.text = listModel[i]
        // The lambda captures i from this bind; update rebinds all rows via notifyDataSetChanged,
        // so the index stays aligned with listModel after a refresh.
        myHolder.itemView.setOnClickListener { view: View? ->
            if (mListener != null) mListener?.onSheetItemClick(i)
            // Tracking runs on every click, even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getItemCount(): Int {
        return listModel.size
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list show
     * only after another update.
     */
    fun  update(modelArrayList: List<String>) {
        listModel.clear()
        listModel.addAll(modelArrayList)
        notifyDataSetChanged()
    }


    inner class MyHolder  constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
        }
    }

    init {
        // Only objects implementing the listener are used; anything else leaves it unset
        mListener =  any as? BottomSheetItemListener
    }
}
