/*
 * ContextModule and ApiModule only return what they were constructed with; the other modules build
 * each object from the arguments passed in and cache nothing themselves.
 */
package injection

import android.content.Context
import androidx.room.Room
import app.db.Migrations
import app.progress.controller.ProgressController
import app.report3.ReportDao
import app.report4.DefaultDispatchController
import app.report4.DefaultDispatcherRepository
import app.report4.DefaultReportDispatcher
import app.report4.ReportDispatcher
import dispatch.ReportDispatchScheduler
import no.rensavo.sdk.android.report.dispatcher.data.db.DispatcherDatabase
import progresssync.report.ReportSubmitter
import report2.ReportDispatcherConfiguration
import reportclient.ReportClient
import reports.ReportRepository

/*
 * The modules of the report dispatcher's component, as its generated factories call them.
 */

class ContextModule(private val context: Context) {
    fun provideContext(): Context = context
}

class ApiModule(private val configuration: ReportDispatcherConfiguration) {
    fun provideConfiguration(): ReportDispatcherConfiguration = configuration
}

class DatabaseModule {
    /**
     * Uses the application context so the database does not keep the given context alive. Room
     * runs the two migrations in order for an older file, and because no destructive fallback is
     * set, a file at a version with no path to the current one fails to open.
     */
    fun provideDatabase(context: Context): DispatcherDatabase =
        Room.databaseBuilder(context.applicationContext, DispatcherDatabase::class.java, DISPATCHER_DATABASE_NAME)
            .addMigrations(Migrations.getMigration1To2(), Migrations.getMigration2To3())
            .build()

    fun provideReportDao(database: DispatcherDatabase): ReportDao = database.reportDao()

    companion object {
        const val DISPATCHER_DATABASE_NAME = "report_dispatcher.db"
    }
}

class ReportModule {
    /**
     * Builds no client: every caller gets the one the configuration carries.
     */
    fun provideReportReader(configuration: ReportDispatcherConfiguration): ReportClient = configuration.dispatchClient

    /**
     * Of the configuration, only dispatchingEnabled is passed to the scheduler.
     */
    fun provideReportDispatchScheduler(
        context: Context,
        reader: ReportClient,
        configuration: ReportDispatcherConfiguration,
    ) = ReportDispatchScheduler(context, reader, configuration.dispatchingEnabled)

    fun provideReportDispatcher(repository: ReportRepository, reader: ReportClient): ReportDispatcher =
        DefaultReportDispatcher(repository, reader)
}

class ServiceModule {
    fun provideReportRepository(reportDao: ReportDao): ReportRepository = DefaultDispatcherRepository(reportDao)

    fun provideProgressController(repository: ReportRepository, scheduler: ReportDispatchScheduler): ProgressController =
        DefaultDispatchController(repository, scheduler)
}

class CacheModule {
    /**
     * Makes a new submitter on every call.
     */
    fun provideReportSubmitter(controller: ProgressController) = ReportSubmitter(controller)
}
