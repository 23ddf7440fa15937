/*
 * Extends ChatEntity with a name, a count and a string value.
 */
package com.lanvavia.app.model

class StaffEntity : ChatEntity(){

    var name:String=""


    var count=0


    var value:String=""


}
