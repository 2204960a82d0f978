// Stand-in for AndroidAutoSize's AutoSizeConfig and ExternalAdaptManager (me.jessyan.autosize, not
// served here): records its settings, scales nothing.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    private val externalAdaptManager = ExternalAdaptManager()
    private var baseOnWidth = true

    fun getExternalAdaptManager() = externalAdaptManager
    fun isBaseOnWidth() = baseOnWidth
    fun setBaseOnWidth(baseOnWidth: Boolean) = apply { this.baseOnWidth = baseOnWidth }

    companion object {
        private val instance = AutoSizeConfig()
        @JvmStatic fun getInstance() = instance
    }
}

class ExternalAdaptManager {
    private val cancelAdapt = LinkedHashSet<String>()

    /**
     * Records the name only; AndroidAutoSize then leaves that activity unscaled, but nothing
     * scales here.
     */
    fun addCancelAdaptOfActivity(targetClass: Class<*>) = apply { cancelAdapt.add(targetClass.name) }
    fun isCancelAdapt(targetClass: Class<*>) = targetClass.name in cancelAdapt
}
