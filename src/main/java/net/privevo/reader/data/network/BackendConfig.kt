/*
 * Resolves backend endpoints each time they are read, so a change of the stored staging
 * environment type takes effect on the next access without a restart. The custom environment takes
 * its URLs from SwitchEnvViewModel, while any other type uses the fixed production values. Website
 * URLs are built from the current user account's domain.
 */
package net.privevo.reader.data.network

import android.net.Uri
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.viewmodel.SwitchEnvViewModel

class BackendConfig {
    companion object {
        /**
         * The switch-environment screen's custom environment (PrivevoSettings staging_env_type 3 and
         * staging_env_*_custom) replaces the production servers; any other stored type keeps them.
         */
        private val isCustomEnv: Boolean
            get() = PrivevoSettings.getStagingEnvType() == SwitchEnvViewModel.STAGING_CUSTOM
        /**
         * Each endpoint getter re-evaluates isCustomEnv, so callers should read it when they need
         * it rather than cache it early. PRIVEVO_MUX_PORT is the exception and stays fixed in
         * every environment.
         */
        val PRIVEVO_SERVER_URL: String
            get() = if (isCustomEnv) SwitchEnvViewModel.getPrivevoGraphQlUrl() else "https://nomad-prod-open.reader-backend.example/open/graphql-backend/graphql"
        val PRIVEVO_MUX: String
            get() = if (isCustomEnv) SwitchEnvViewModel.getPrivevoMUXUrl() else "tcp-prod.reader-backend.example"
        val PRIVEVO_MUX_PORT: Int = 443
        val PRIVEVO_CNC: String
            get() = if (isCustomEnv) SwitchEnvViewModel.getPrivevoCNCUrl() else "https://nomad-prod-open.reader-backend.example/open/command/"
        val PRIVEVO_METRICS: String
            get() = if (isCustomEnv) SwitchEnvViewModel.getPrivevoMetricsUrl() else "https://nomad-prod-open.reader-backend.example/open/"
        val BEAT_BASE_URL: String
            get() = if (isCustomEnv) SwitchEnvViewModel.getBeatStagingUrl() else "https://api.prod.audio-partner.example/v2"

        @JvmStatic
        fun getWebURL(localePath: String?): String {
            return if (localePath != null) {
                "https://" + websiteDomain + "/" + localePath
            } else "https://" + websiteDomain

        }

        /***
         * Website domain of the current user account.
         * @return full website domain address with the "www." prefix
         */
        @JvmStatic
        val websiteDomain: String
            get() {
            return "www." + UserAccount.getDomain()
        }

        @JvmStatic
        val webURL: String
            get() {
                return getWebURL(null)
            }


        /**
         * Starts from the locale-free web URL so callers can append paths or query parameters.
         */
        fun getWebUriBuilder(): Uri.Builder? {
            return Uri.parse(webURL).buildUpon()
        }
    }
}
