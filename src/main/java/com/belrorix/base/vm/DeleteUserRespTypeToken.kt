/*
 * Gson type token for reading a RespBean whose data is Any.
 */
package com.belrorix.base.vm

import com.belrorix.common.bean.resp.RespBean

import com.google.gson.reflect.TypeToken

class DeleteUserRespTypeToken : TypeToken<RespBean<Any>>()
