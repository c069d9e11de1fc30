/*
 * Lets a user pick one of three staging environments, held in selectedEnv, and resolves five
 * endpoint URLs for it: fixed constants for the cloud and audiobook environments, stored custom
 * values for STAGING_CUSTOM. The getCurrent methods resolve URLs for the in-memory selection. The
 * companion functions fall back to the type stored in PrivevoSettings when called without an
 * argument. Nothing is persisted until saveSettings or resetSettings runs.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import net.privevo.reader.PrivevoSettings

class SwitchEnvViewModel : ViewModel() {

	/**
	 * Starts from the stored type; changes stay in memory until saveSettings.
	 */
	var selectedEnv:Int = PrivevoSettings.getStagingEnvType()

	fun getCurrentBeatURL(): String {
		return getBeatStagingUrl(selectedEnv)
	}

	fun getCurrentCncURL(): String {
		return getPrivevoCNCUrl(selectedEnv)
	}

	fun getCurrentGraphQlURL(): String {
		return getPrivevoGraphQlUrl(selectedEnv)
	}

	fun getCurrentMetricsURL(): String {
		return getPrivevoMetricsUrl(selectedEnv)
	}

	fun getCurrentMuxURL(): String {
		return getPrivevoMUXUrl(selectedEnv)
	}

	fun isEditUrlsEnabled(): Boolean {
		return selectedEnv == STAGING_CUSTOM
	}

	/**
	 * Stores the cloud environment and overwrites every custom URL with its cloud default;
	 * selectedEnv itself is left unchanged.
	 */
	fun resetSettings() {
		PrivevoSettings.setStagingEnv(STAGING_H_CLOUD)
		PrivevoSettings.setStagingEnvGraphQlUrlCustom(PRIVEVO_SERVER_URL_HCLOUD)
		PrivevoSettings.setStagingEnvMUXUrlCustom(PRIVEVO_MUX_HCLOUD)
		PrivevoSettings.setStagingEnvCNCUrlCustom(PRIVEVO_CNC_HCLOUD)
		PrivevoSettings.setStagingEnvMetricsUrlCustom(PRIVEVO_METRICS_HCLOUD)
		PrivevoSettings.setStagingEnvBeatUrlCustom(BEAT_BASE_URL_DEFAULT)
	}

	/**
	 * Each default is the currently stored custom URL, so omitted arguments are written back
	 * unchanged. Custom URLs are saved only for STAGING_CUSTOM; for other types the previous
	 * custom values stay stored.
	 */
	fun saveSettings(
		graphQlUrl: String = PrivevoSettings.getStagingEnvGraphQlUrlCustom(PRIVEVO_SERVER_URL_HCLOUD),
		muxUrl: String = PrivevoSettings.getStagingEnvMUXUrlCustom(PRIVEVO_MUX_HCLOUD),
		cncUrl: String = PrivevoSettings.getStagingEnvCNCUrlCustom(PRIVEVO_CNC_HCLOUD),
		metricsUrl: String = PrivevoSettings.getStagingEnvMetricsUrlCustom(PRIVEVO_METRICS_HCLOUD),
		beatUrl: String = PrivevoSettings.getStagingEnvBeatUrlCustom(BEAT_BASE_URL_DEFAULT)
	) {
		PrivevoSettings.setStagingEnv(selectedEnv)
		if (selectedEnv == STAGING_CUSTOM) {
			PrivevoSettings.setStagingEnvGraphQlUrlCustom(graphQlUrl)
			PrivevoSettings.setStagingEnvMUXUrlCustom(muxUrl)
			PrivevoSettings.setStagingEnvCNCUrlCustom(cncUrl)
			PrivevoSettings.setStagingEnvMetricsUrlCustom(metricsUrl)
			PrivevoSettings.setStagingEnvBeatUrlCustom(beatUrl)
		}
	}

	companion object {
		const val PRIVEVO_SERVER_URL_STAGING_AUDIOBOOK =
			"https://staging-audio.example/open/graphql-backend/graphql"

		const val PRIVEVO_MUX_STAGING_AUDIOBOOK =
			"mux.staging-audio.example"

		const val PRIVEVO_CNC_STAGING_AUDIOBOOK =
			"https://staging-audio.example/open/command/"

		const val PRIVEVO_METRICS_STAGING_AUDIOBOOK =
			"https://staging-audio.example/open/"

		const val PRIVEVO_SERVER_URL_HCLOUD =
			"https://staging-cloud.example/open/graphql-backend/graphql"

		const val PRIVEVO_MUX_HCLOUD = "tcp.staging-cloud.example"

		const val PRIVEVO_CNC_HCLOUD = "https://staging-cloud.example/open/command/"

		const val PRIVEVO_METRICS_HCLOUD = "https://staging-cloud.example/open/"

		val BEAT_BASE_URL_DEFAULT = "https://api.partner-dev.example/v2"

		val STAGING_H_CLOUD =1

		val STAGING_AUDIOBOOK =2

		val STAGING_CUSTOM = 3
		/**
		 * Only STAGING_CUSTOM changes the Beat URL; the audiobook and cloud environments both get
		 * BEAT_BASE_URL_DEFAULT.
		 */
		fun getBeatStagingUrl(integer: Int? = null): String {
			val environmentType = integer ?: PrivevoSettings.getStagingEnvType()
			return when (environmentType) {
				STAGING_CUSTOM -> PrivevoSettings.getStagingEnvBeatUrlCustom(BEAT_BASE_URL_DEFAULT)
				else -> BEAT_BASE_URL_DEFAULT
			}
		}

		/**
		 * Unknown types, such as 0, fall through to the cloud URL.
		 */
		fun getPrivevoCNCUrl(integer: Int? = null): String {
			val environmentType = integer ?: PrivevoSettings.getStagingEnvType()
			return when (environmentType) {
				STAGING_AUDIOBOOK -> PRIVEVO_CNC_STAGING_AUDIOBOOK
				STAGING_CUSTOM -> PrivevoSettings.getStagingEnvCNCUrlCustom(PRIVEVO_CNC_HCLOUD)
				STAGING_H_CLOUD -> PRIVEVO_CNC_HCLOUD
				else -> PRIVEVO_CNC_HCLOUD
			}
		}

		/**
		 * Starts from the cloud URL and overrides it. A custom environment with no stored value
		 * also gets the cloud URL, since that is passed as the default. For example, 2 gives the
		 * audiobook URL.
		 */
		fun getPrivevoGraphQlUrl(integer: Int? = null): String {
			val environmentType = integer ?: PrivevoSettings.getStagingEnvType()
			var serverUrl: String = PRIVEVO_SERVER_URL_HCLOUD
			if (environmentType == STAGING_AUDIOBOOK) {
				serverUrl = PRIVEVO_SERVER_URL_STAGING_AUDIOBOOK
			} else if (environmentType == STAGING_CUSTOM) {
				serverUrl = PrivevoSettings.getStagingEnvGraphQlUrlCustom(serverUrl)
			}
			return serverUrl
		}

		fun getPrivevoMUXUrl(integer: Int? = null): String {
			val environmentType = integer ?: PrivevoSettings.getStagingEnvType()
			// The MUX values are bare host names without a scheme, unlike the other endpoints.
			var serverUrl: String = PRIVEVO_MUX_HCLOUD
			if (environmentType == STAGING_AUDIOBOOK) {
				serverUrl = PRIVEVO_MUX_STAGING_AUDIOBOOK
			} else if (environmentType == STAGING_CUSTOM) {
				serverUrl = PrivevoSettings.getStagingEnvMUXUrlCustom(serverUrl)
			}
			return serverUrl
		}

		fun getPrivevoMetricsUrl(integer: Int? = null): String {
			val environmentType = integer ?: PrivevoSettings.getStagingEnvType()
			var serverUrl: String = PRIVEVO_METRICS_HCLOUD
			if (environmentType == STAGING_AUDIOBOOK) {
				serverUrl = PRIVEVO_METRICS_STAGING_AUDIOBOOK
			} else if (environmentType == STAGING_CUSTOM) {
				serverUrl = PrivevoSettings.getStagingEnvMetricsUrlCustom(serverUrl)
			}
			return serverUrl
		}
	}
}
