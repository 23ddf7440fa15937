/*
 * Handles a pick in the rest-type list. It loads the chosen text_id into SetRestTimeView with the
 * activity's current time and edit type, shows that view, and then dismisses the selection view.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.ui.view.SetRestTimeView

internal class SelectRestItemClick(private val activity: MyRestActivity) :
  (Int, BottomEntity) -> Unit {

  override fun invoke(position: Int, item: BottomEntity) {
    val id = item.text_id
    (activity.mSetRestTimeView.view as SetRestTimeView).setBaseData(
        id, null, activity.currentTime, activity.editType)
    activity.mSetRestTimeView.show()
    // Only text_id 4 also receives the activity's serviceList.
    if (id == 4) {
      (activity.mSetRestTimeView.view as SetRestTimeView).setServiceList(activity.serviceList)
    }
    activity.mSelectRestView.dismiss()
  }
}
