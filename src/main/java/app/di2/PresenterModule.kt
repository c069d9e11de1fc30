/*
 * Dagger module that binds ProgressForwarder as a singleton wrapping the graph's ReportCallback.
 */
package app.di2

import app.sync.ProgressForwarder
import app.report.ReportCallback
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PresenterModule {

    @Provides
    @Singleton
    fun providePresenter(
        controller: ReportCallback
    ): ProgressForwarder {
        return ProgressForwarder(controller)
    }
}
