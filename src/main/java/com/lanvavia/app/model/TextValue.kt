package com.lanvavia.app.model

/**
 * 待绘制的文字及其坐标
 */
class TextValue(var text: String, var x: Float, var y: Float)
