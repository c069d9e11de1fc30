package app.model

import java.util.Date

/**
 * A date as the API writes it ("yyyy-MM-dd", UTC); see LocalDateDtoAdapter.
 */
data class LocalDateDto(val date: Date)
