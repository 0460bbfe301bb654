// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.entity

/** One emitted event: its tag and optional payload. */
class Event(val tag: String, val data: Any?) : java.io.Serializable
