package com.lanvavia.app.ui.view.coordview

//开发者可以指定上、下、左、右
//TOP--显示在目标的上方，BOTTOM--显示在目标的下方，水平方向尽量对准目标中心
enum class CoordDirection {LEFT,TOP,RIGHT,BOTTOM }
