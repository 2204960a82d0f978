/*
 * An abstract Fragment that declares no members; only subclasses can be instantiated.
 */
package com.belrorix.common.main

import androidx.fragment.app.Fragment

abstract class BaseFg : Fragment()
