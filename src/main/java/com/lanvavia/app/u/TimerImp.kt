package com.lanvavia.app.u

/**
 * TimerListener 的空实现，按需重写
 */
abstract class TimerImp : TimerListener
