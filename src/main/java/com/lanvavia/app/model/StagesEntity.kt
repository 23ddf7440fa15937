/*
 * Describes one stage with its names, title, content, identity and an optional HeartEntity list.
 */
package com.lanvavia.app.model

class StagesEntity{

    var user_identity=""

    var minds:ArrayList<HeartEntity>?=null

    var content=""
    var title=""

    var stage_highlight_name=""
    var stage_name=""

}
