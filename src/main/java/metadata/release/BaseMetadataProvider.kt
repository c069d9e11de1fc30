/*
 * Turns the release metadata a subclass supplies into a generic ReportMetadata tagged "release",
 * and returns null whenever the subclass supplies none.
 */
package metadata.release

import app.media.PlayerEngineItem
import app.report2.ReleaseReportMetadata
import app.report2.ReportMetadata

abstract class BaseMetadataProvider: MetadataProvider {

	override fun provideMetadataForItem(item: PlayerEngineItem): ReportMetadata? = provideReleaseMetadataForItem(item)?.let {

		with (it) {
			ReportMetadata(
					"release",
					releaseId,
					absoluteReleaseOffset,
					totalDuration,
					userId,
					deviceId,
					shop,
					preview
			)
		}
	}


	abstract fun provideReleaseMetadataForItem(item: PlayerEngineItem): ReleaseReportMetadata?
}
