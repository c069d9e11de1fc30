package app.model

import java.util.Date

/**
 * A date-time as the API writes it ("yyyy-MM-dd HH:mm:ss", UTC); see LocalDateTimeDtoAdapter.
 */
data class LocalDateTimeDto(val date: Date)
