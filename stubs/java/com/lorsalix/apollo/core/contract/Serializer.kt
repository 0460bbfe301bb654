// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.contract

import com.lorsalix.apollo.core.entity.Event

/** Turns an event into bytes for an Intent extra. */
interface Serializer {
    fun serialize(event: Event): ByteArray
}
