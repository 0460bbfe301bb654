// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.contract

import com.lorsalix.apollo.core.entity.Event

/** Implemented by the checked-in com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl. */
interface ApolloBinderGenerator {
    fun generate(bindObject: Any): ApolloBinder
    fun broadcastEvent(event: Event)
}
