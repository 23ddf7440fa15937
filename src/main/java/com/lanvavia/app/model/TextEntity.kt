/*
 * Text item with select and enable flags, where the secondary constructor also sets id.
 */
package com.lanvavia.app.model

class TextEntity(var text:String){

    constructor(text:String,id:Int):this(text){
        this.id=id
    }

    var select=false
    var enable=true
    var id=0





}
