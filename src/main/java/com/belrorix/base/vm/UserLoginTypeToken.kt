/*
 * Gson type token used to parse the device-login response body.
 */
package com.belrorix.base.vm

import com.belrorix.common.bean.user.UserLoginBean

import com.google.gson.reflect.TypeToken

class UserLoginTypeToken : TypeToken<UserLoginBean>()
