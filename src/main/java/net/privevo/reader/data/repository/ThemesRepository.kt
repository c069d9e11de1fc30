/*
 * Builds a paged stream of themes for one id and media type filter, using the given page size. On
 * each refresh Pager calls the factory for a fresh ThemesPagingSource, because a paging source
 * cannot be reused once it has been invalidated.
 */
package net.privevo.reader.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.MediaTypeFilter

class ThemesRepository(private val repository: Repository) {
    fun getThemes(
        id: String,
        pageSize: Int,
        mediaTypeFilter: MediaTypeFilter
    ): Flow<PagingData<Theme>> {
        return Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = { ThemesPagingSource(repository, id, mediaTypeFilter) }
        ).flow
    }
}
