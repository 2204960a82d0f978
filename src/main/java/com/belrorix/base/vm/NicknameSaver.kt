/*
 * Callback that writes a non-null nickname via spPutString and skips a null nickname.
 */
package com.belrorix.base.vm

import com.tordatix.ktx.spPutString

/**
 * 监听昵称
 */
object NicknameSaver : (String?) -> Unit {

    override fun invoke(nickname: String?) {
        if (nickname != null)
            spPutString("com.belrorix.sp.user.nickname", nickname)
    }
}
