/*
 * Holds the top-level detection mode, 1 by default, and mirrors each write into the user data;
 * getWholeTitle appends "-subtitle" to the main title only in mode 1 with a non-empty subtitle.
 */
@file:JvmName("DetectionManageKt")

package com.lanvavia.app.manager

import com.lanvavia.app.UserManager

@get:JvmName("detectionType") @set:JvmName("detectionType")
var detectionType = 1
    set(value) {
        field = value
        UserManager.getUserData().userDetectionType = field
    }

// Callers use both the property and getDetectionType()/setDetectionType(); these join them
fun getDetectionType() = detectionType
fun setDetectionType(type: Int) { detectionType = type }


fun getWholeTitle() : String {
    val sub = if (detectionType == 1 && DetectionManage.studyManageTitle.isNotEmpty())  "-${DetectionManage.studyManageTitle}" else ""
    return "${DetectionManage.getMainTitle()}$sub"
}

val wholeTitle: String @JvmName("wholeTitle") get() = getWholeTitle()
