/*
 * Tells whether AgreementConfig already holds a non-empty random id.
 */
package com.belrorix.base.vm

import util.AgreementConfig

object DeviceIdHelper {
    fun hasDeviceId() = AgreementConfig.getRandom().isNotEmpty()
}
