/*
 * Represents a category node that can nest child categories and knowledge entries.
 */
package com.lanvavia.app.model

class CategoryEntity {
    var category_id: Int = 0
    var category_name: String = ""
    var knowledge_hasgl: String = ""

    /** 类别类型 知识库传 0,七鱼传 1,2,3 (1最热门) (2下面再分) (3获取级联菜单:首页)  */
    var category_isclick = 1

    /** 界面类型   */
    var interface_type = 0
    var categorys: ArrayList<CategoryEntity>? = null
    var knowledges: ArrayList<KnowledgeEntity>? = null
    var category_isend:Int = 0
    var clickable:Boolean = false
        get() = category_isclick==2

    constructor() {}

    constructor(category_id: Int, category_name: String, interface_type: Int) {
        this.category_id = category_id
        this.category_name = category_name
        this.interface_type = interface_type
    }
}
