/*
 * Models a token response in which both data and token may be null.
 */
package com.belrorix.base.bean.token

import com.belrorix.common.bean.resp.RespBean

data class TokenData(val token: String?)

typealias UserTokenBean = RespBean<TokenData?>
