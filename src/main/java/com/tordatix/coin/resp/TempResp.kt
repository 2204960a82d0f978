/*
 * Holds two fixed lists of six TempDTO entries, one for cats and one for dogs. Each entry is built
 * from a label string, a boolean and an asset URI under cat/ or dog/. In both lists, only the
 * first entry has the boolean set to true.
 */
package com.tordatix.coin.resp

import com.tordatix.coin.dto.TempDTO

/**
 * The cat and dog sounds, short clips in the app's assets; the first of each list is free to play.
 */
class TempResp {
    val cat = listOf(
        TempDTO("打招呼", true, "asset:///cat/hello.wav"),
        TempDTO("撒娇", false, "asset:///cat/coax.wav"),
        TempDTO("饿了", false, "asset:///cat/hungry.wav"),
        TempDTO("生气", false, "asset:///cat/angry.wav"),
        TempDTO("开心", false, "asset:///cat/happy.wav"),
        TempDTO("晚安", false, "asset:///cat/night.wav"),
    )
    val dog = listOf(
        TempDTO("打招呼", true, "asset:///dog/hello.wav"),
        TempDTO("出去玩", false, "asset:///dog/play.wav"),
        TempDTO("饿了", false, "asset:///dog/hungry.wav"),
        TempDTO("警告", false, "asset:///dog/warn.wav"),
        TempDTO("开心", false, "asset:///dog/happy.wav"),
        TempDTO("晚安", false, "asset:///dog/night.wav"),
    )
}
