package util
object ScreenUtils { fun getScreenWidth() = android.content.res.Resources.getSystem().displayMetrics.widthPixels }
