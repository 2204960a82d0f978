package com.tordatix.base.view.dto

import com.belrorix.base.bean.member.MemberType

/** A VIP price on sale, as the server's member type list gives it. */
typealias PriceDTO = MemberType
