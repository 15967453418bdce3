package com.renvovan.app.bean

/**
 * One row of an upcoming event's detail list; only the name is shown.
 */
data class UpcomingEventsDetailsModel(
        val name: String
)
