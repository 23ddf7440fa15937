/*
 * Gson TypeToken subclass that keeps the full generic type DataListModel<WorkRestEntityCover> for
 * deserialization despite type erasure.
 */
package com.lanvavia.app.ui.activity

import com.google.gson.reflect.TypeToken
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.WorkRestEntityCover

class WorkRestTemplateCoverType : TypeToken<DataListModel<WorkRestEntityCover>>()
