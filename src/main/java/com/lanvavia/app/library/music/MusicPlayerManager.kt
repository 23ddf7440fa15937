/*
 * Keeps a process-wide list of MusicPlayer instances, which each player adds itself to on
 * construction and leaves when stopped. Callers can look a player up by path or predicate, pause
 * all but one, or release them all.
 */
package com.lanvavia.app.library.music

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.getUrlFileName

object MusicPlayerManager {

    private val playerList = ArrayList<MusicPlayer>()

    fun add(player: MusicPlayer) {
        playerList.add(player)
    }

    fun remove(player: MusicPlayer) {
        playerList.remove(player)
    }

    fun findPlayer(url: String): MusicPlayer? {
        val p = findPlayer {
            it.path == url
        }
        Logger.e("测试地址 ${getUrlFileName(url)} $p")
        return p
    }

    /**
     * Returns the first match in insertion order, or null if none matches.
     */
    fun findPlayer(action: (MusicPlayer) -> Boolean): MusicPlayer? {
        for (item in playerList) {
            if (action(item)) {
                return item
            }
        }
        return null
    }

    fun pauseOthers(except: MusicPlayer) {
        // Iterates over a copy of the list, so changes to playerList during the loop do not affect
        // it.
        for (item in playerList.toList()) {
            if (item != except) {
                item.pause()
            }
        }
    }

    fun clear() {
        for (item in playerList.toList()) {
            item.pause()
            // release() calls stop(), which removes the item from playerList. Iterating the copy
            // keeps this loop valid.
            item.release()
        }
        playerList.clear()
        Logger.e("清理播放器")
    }

}
