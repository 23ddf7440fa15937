/*
 * Groups StudyContentEntity sections under a title, together with a graduation value.
 */
package com.lanvavia.app.model

class StudyManageEntity(var title:String,
                        var contentData:ArrayList<StudyContentEntity>,
                        var graduation:Int
                        )
