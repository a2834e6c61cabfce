/*
 * Robolectric tests that open the app's Room database through DatabaseModule, wrap each DAO in its
 * repository and drive it only through the use cases UseCaseModule provides. A database is opened
 * in setUp and closed after each test. One-shot use cases return a Resource whose data is read
 * directly, while list and count queries return a Flow of Resource that the data helper waits on.
 * Within each test the steps run in a fixed order, because later assertions depend on the rows
 * that earlier inserts, updates and deletes left.
 */
package com.example.data.repository

import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.UseCaseModule
import com.example.data.local.database.BrowserDatabase
import com.example.domain.entities.FileVideoEntity
import com.example.domain.entities.tab.Bookmark
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.entities.tab.HistoryTab
import com.example.domain.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The tab, history, bookmark and file jobs through their use cases and repositories, on the Room
 * database that DatabaseModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserDatabaseRepositoriesTest {
    /**
     * Set in setUp before each test and closed in tearDown, so it is only valid inside a test.
     */
    private lateinit var db: BrowserDatabase

    @Before
    fun setUp() {
        // Built from the application Robolectric supplies, through the same provider the app's
        // dependency setup uses.
        db = DatabaseModule.provideBrowserDatabase(RuntimeEnvironment.getApplication())
    }

    /**
     * Closing after every test lets the next setUp open its own connection.
     */
    @After
    fun tearDown() = db.close()

    /**
     * Skips every emission that is not a Success and takes the first that is; the !! throws if
     * that Success carries null data, and first throws NoSuchElementException if the flow ends
     * without a Success.
     */
    private suspend fun <T> Flow<Resource<T>>.data(): T = first { it is Resource.Success }.data!!

    @Test
    fun tabs_insertUpdateMostRecentDeleteOneDeleteAll() = runBlocking {
        val repo = CurrentTabRepoImpl(DatabaseModule.provideCurrentTabDao(db))
        val insert = UseCaseModule.provideInsertTabUseCase(repo)
        // Insert yields the new row's id as its data; that id, not the entity, is what the later
        // update, touch and delete calls use.
        val first = insert(CurrentTab(title = "A", url = "https://a.test/", lastAccessed = 1_000, createdAt = 1_000)).data!!
        val second = insert(CurrentTab(title = "B", url = "https://b.test/", lastAccessed = 2_000, createdAt = 2_000)).data!!
        // The second tab has the larger lastAccessed and createdAt (2_000 against 1_000), so its
        // id is the one expected as most recent.
        assertEquals(second, UseCaseModule.provideGetMostRecentTabUseCase(repo)().data?.id)

        // The update is matched by id = first and replaces its title and url.
        UseCaseModule.provideUpdateTabUseCase(repo)(
            CurrentTab(id = first, title = "A2", url = "https://a2.test/", lastAccessed = 1_000, createdAt = 1_000)
        )
        // Raising first's lastAccessed to 3_000, past second's 2_000, makes it the most recent, so
        // the next lookup also shows the update above took effect.
        UseCaseModule.provideUpdateTabLastAccessUseCase(repo)(first, 3_000)
        val recent = UseCaseModule.provideGetMostRecentTabUseCase(repo)().data!!
        assertEquals(listOf(first, "A2", "https://a2.test/"), listOf(recent.id, recent.title, recent.url))

        // After this delete, a lookup by the same id gives null data and the count drops from 2 to
        // 1; the count comes as a Flow, hence data().
        UseCaseModule.provideDeleteTabByIdUseCase(repo)(first)
        assertNull(UseCaseModule.provideGetTabByIdUseCase(repo)(first).data)
        assertEquals(1, UseCaseModule.provideGetTabCountUseCase(repo)().data())

        // On an empty table the count is 0 and the most-recent lookup yields null data rather than
        // failing.
        UseCaseModule.provideDeleteAllTabsUseCase(repo)()
        assertEquals(0, UseCaseModule.provideGetTabCountUseCase(repo)().data())
        assertNull(UseCaseModule.provideGetMostRecentTabUseCase(repo)().data)
    }

    @Test
    fun history_addByDateDeleteClear() = runBlocking {
        val repo = HistoryTabRepoImpl(DatabaseModule.provideHistoryTabDao(db))
        val add = UseCaseModule.provideAddHistoryUseCase(repo)
        // Builds one visit whose title equals its url and whose lastAccessed and createdAt share
        // the same timestamp.
        fun visit(url: String, at: Long) = HistoryTab(title = url, url = url, lastAccessed = at, visitCount = 1, createdAt = at)
        // Only the ids of the old and evening visits are kept, since those two are deleted later
        // by different routes.
        val yesterday = add(visit("https://old.test/", 10_000)).data!!
        add(visit("https://morning.test/", 100_000))
        val evening = add(visit("https://evening.test/", 190_000)).data!!

        // The range 100_000 to 199_999 takes morning (100_000) and evening (190_000) but not old
        // (10_000), and the result is expected newest first.
        val today = UseCaseModule.provideGetHistoryByDate(repo)(100_000, 199_999).data()
        assertEquals(listOf("https://evening.test/", "https://morning.test/"), today.map { it.url })
        // The unfiltered history still holds all three visits.
        assertEquals(3, UseCaseModule.provideGetHistoryUseCase(repo)().data().size)

        // Two delete routes are checked: by id, and by passing a rebuilt entity that carries only
        // yesterday's stored id.
        UseCaseModule.provideDeleteHistoryByIdUseCase(repo)(evening)
        UseCaseModule.provideDeleteHistoryUseCase(repo)(visit("https://old.test/", 10_000).copy(id = yesterday))
        // Only the morning visit survives both deletes.
        assertEquals(listOf("https://morning.test/"), UseCaseModule.provideGetHistoryUseCase(repo)().data().map { it.url })

        UseCaseModule.provideClearHistoryUseCase(repo)()
        assertTrue(UseCaseModule.provideGetHistoryUseCase(repo)().data().isEmpty())
    }

    @Test
    fun bookmarks_addOrUpdateIsBookmarkedDeleteByUrlDeleteAll() = runBlocking {
        val repo = BookmarkRepoImpl(DatabaseModule.provideBookmarkDao(db))
        val add = UseCaseModule.provideAddOrUpdateBookmarkUseCase(repo)
        val isBookmarked = UseCaseModule.provideCheckIsBookmarkedUseCase(repo)
        // The first add of a.test stores id 1 and title A.
        add(Bookmark(id = 1, title = "A", url = "https://a.test/", lastAccessed = 1_000, createdAt = 1_000))
        // A second add of the same url (the UI gives each add a new id) only refreshes its access time.
        add(Bookmark(id = 2, title = "A again", url = "https://a.test/", lastAccessed = 5_000, createdAt = 5_000))
        // b.test is added after a.test's first add, with lastAccessed and createdAt 2_000.
        add(Bookmark(id = 3, title = "B", url = "https://b.test/", lastAccessed = 2_000, createdAt = 2_000))
        val all = UseCaseModule.provideGetBookmarksUseCase(repo)().data()
        // b.test is listed before a.test, even though a.test was touched again later.
        assertEquals(listOf("https://b.test/", "https://a.test/"), all.map { it.url })
        val a = all.last()
        // a.test keeps id 1 and title A from its first add, so the second add did not replace the
        // row.
        assertEquals(listOf(1L, "A"), listOf(a.id, a.title))
        // Only the access time moved past its first value of 1_000.
        assertTrue(a.lastAccessed > 1_000)

        // The UI asks from Dispatchers.IO: the check does not suspend.
        withContext(Dispatchers.IO) {
            assertTrue(isBookmarked("https://a.test/"))
            assertFalse(isBookmarked("https://c.test/"))
        }

        // Deletion keyed by url alone, without an id.
        UseCaseModule.provideDeleteBookmarkByUrlUseCase(repo)("https://a.test/")
        withContext(Dispatchers.IO) { assertFalse(isBookmarked("https://a.test/")) }
        assertEquals(listOf("https://b.test/"), UseCaseModule.provideGetBookmarksUseCase(repo)().data().map { it.url })

        // After removing everything the list is empty.
        UseCaseModule.provideDeleteAllBookmarkUseCase(repo)()
        assertTrue(UseCaseModule.provideGetBookmarksUseCase(repo)().data().isEmpty())
    }

    @Test
    fun files_insertRenameCheckPrivateFlagDeleteByIds() = runBlocking {
        // One use case object groups every file operation, built over the file DAO's repository.
        val files = UseCaseModule.provideFileVideoUseCase(FileVideoRepositoryImpl(DatabaseModule.provideFileDao(db)))
        // Each file starts with id 0; the ids the inserts return are what later calls pass.
        fun file(name: String, at: Long) = FileVideoEntity(
            id = 0, name = name, path = "/videos/$name.mp4", sizeInBytes = 1_000, mimeType = "video/mp4",
            durationInMillis = 3_000, thumbnailPath = null, createAt = at
        )
        val clip = files.insertFileVideo(file("clip", 1_000)).data!!
        val movie = files.insertFileVideo(file("movie", 2_000)).data!!
        val song = files.insertFileVideo(file("song", 3_000)).data!!
        // Listed newest createAt first: song 3_000, movie 2_000, clip 1_000.
        assertEquals(listOf("song", "movie", "clip"), files.getAllFileVideo().data().map { it.name })

        // Renaming clip to "movie" clashes; keeping its own name does not; a new file checks every row.
        assertTrue(files.isNameExists("movie", clip))
        assertFalse(files.isNameExists("clip", clip))
        // -1L as the excluded id matches no row, so the name clip, held by clip's own row, counts
        // as taken.
        assertTrue(files.isNameExists("clip", -1L))

        // Only movie is flagged, so it is the single private row expected.
        files.updateFileVideoPrivateStatus(movie, true)
        assertEquals(listOf(movie), files.getAllFileVideo().data().filter { it.isPrivate }.map { it.id })

        // Both ids are removed in one call, leaving movie alone.
        files.deleteFileByListId(listOf(clip, song))
        assertEquals(listOf(movie), files.getAllFileVideo().data().map { it.id })
    }
}
