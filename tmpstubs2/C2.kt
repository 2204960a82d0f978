package auth
import com.belrorix.common.bean.user.UserLoginBean
import constants.AppConstants
fun AppConstants.wechatLogin(onSuccess: (UserLoginBean) -> Unit, onFailed: (Throwable) -> Unit) {}
