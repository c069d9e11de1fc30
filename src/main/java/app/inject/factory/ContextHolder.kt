/*
 * Dagger module that only carries an Android Context and declares no provider methods.
 */
package app.inject.factory

import android.content.Context
import dagger.Module

@Module
class ContextHolder(val context: Context)
