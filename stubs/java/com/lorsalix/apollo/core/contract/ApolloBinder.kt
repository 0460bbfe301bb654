// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.contract

/** Handle of the subscriptions made for one bound object. */
interface ApolloBinder {
    fun unbind()
}
