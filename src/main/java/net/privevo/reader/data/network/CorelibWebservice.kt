package net.privevo.reader.data.network

import net.privevo.core.bridge.Core
import net.privevo.reader.data.model.Book
import java.util.Date

/**
 * Server time is in seconds and Date.time in milliseconds. For example, 1,700,000,100,000 ms
 * against 1,700,000,000 s gives 100 s. The result is negative once the date has passed, and 0 with
 * no hard date.
 */
val Book.secondsUntilWithdrawal: Long
    get() = Core.getApproximatedServerTimeUTC().let { localServerTimeInSeconds ->
        hardWithdrawDate?.let {
            (it.time / 1000) - localServerTimeInSeconds
        } ?: 0
    }

/**
 * True only while a hard date is set and neither date has passed yet.
 */
val Book.willBeWithdrawn: Boolean
    get() = hardWithdrawDate != null && !isWithdrawn

val Book.isWithdrawn: Boolean
    get() {
        if (softWithdrawDate == null && hardWithdrawDate == null) {
            return false
        }
        // Seconds to milliseconds for comparison with the withdraw dates.
        val serverTime = Date(Core.getApproximatedServerTimeUTC() * 1000)
        softWithdrawDate?.run {
            if (before(serverTime)) {
                return true
            }
        }

        hardWithdrawDate?.run {
            if (before(serverTime)) {
                return true
            }
        }

        return false
    }
