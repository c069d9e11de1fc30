/*
 * Acts as a no-argument function whose every call returns InjectorUtils.getEventTracker().
 */
package net.privevo.reader.fragment

import net.privevo.reader.InjectorUtils
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService

internal object BottomSheetBookMenuFragmentEventTracker: () -> GoogleAnalyticsTrackingService {
    override fun invoke() = InjectorUtils.getEventTracker()
}
