/*
 * Callback that writes a non-null head value via spPutString and ignores null.
 */
package com.belrorix.base.vm

import com.tordatix.ktx.spPutString

/**
 * 监听头像地址
 */
object HeadSaver : (String?) -> Unit {

    override fun invoke(head: String?) {
        if (head != null)
            spPutString("com.belrorix.sp.user.head", head)
    }
}
