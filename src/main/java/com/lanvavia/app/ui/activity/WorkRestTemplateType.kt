/*
 * Same TypeToken pattern for DataListModel<WorkRestEntity>, so Gson parses the list items as
 * WorkRestEntity.
 */
package com.lanvavia.app.ui.activity

import com.google.gson.reflect.TypeToken
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.WorkRestEntity

class WorkRestTemplateType : TypeToken<DataListModel<WorkRestEntity>>()
