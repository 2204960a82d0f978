package adconfig
object AdConfigHolder { fun getOaid() = "" }
