/*
 * Joins the library RecyclerBindAdapter with the RecyclerData interface and adds no members of its
 * own.
 */
package com.lanvavia.app.adapter

import com.telnotec.baseadapter.RecyclerBindAdapter
import com.telnotec.view.crvlibrary.RecyclerData

class RecyclerBindAdapterImp(obj: Any, layoutRes: Int) : RecyclerBindAdapter(obj, layoutRes), RecyclerData
