/*
 * Holds an upcoming event's label, count, type and category as read-only strings.
 */
package com.renvovan.app.bean

data class UpcomingEventsModel  (
        val label: String,
        val count: String,
        val type: String,
        val category: String)
