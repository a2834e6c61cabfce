/*
 * Robolectric tests that drive the PIN screens, the files tab and the private folder screen by
 * clicks and key events, then check the stored PIN, database rows, files on disk, shown dialogs
 * and started activities. Each test first seeds state, either a stored PIN or videos written by
 * addVideo, and only then builds a screen, so the screen finds that state on its first load. Lists
 * are polled with waitForCount before any row is touched, because rowMenu and row taps use the
 * first laid-out child. PIN entry goes through type, and menus, dialogs and results are reached
 * through the shadow application and AppDriver helpers.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.returnResult
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.runFor
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.startedFrom
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.waitUntil
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MoveFileSuccessDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MoveFileToPrivateDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MovingLoadingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.FileFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.PinActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.SetPinActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play.PlayVideoActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.example.data.model.local.file.FileData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/** Jobs 12 (PIN) and 13 (private folder), from the files tab's lock icon and file menu. */
@RunWith(RobolectricTestRunner::class)
class PrivateFolderJobsTest {

    /**
     * The one context used here for the files directory, the database, shared preferences and the
     * shadow lookups of popups and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A downloaded video and its row as the download worker writes them, before any screen opens,
     * through the FileDao that DatabaseModule provides (an @EntryPoint of the test would not be in the
     * app's component: kapt runs on the main sources only).
     */
    private fun addVideo(name: String, private: Boolean = false): File {
        // The path always has a parent directory, so parentFile!! holds; mkdirs creates
        // video_download when it is missing.
        val video = File(app.filesDir, "video_download/$name.mp4").apply { parentFile!!.mkdirs() }
        // Runs the host's ffmpeg to write a real one-second 160x120 test-pattern clip at 15 frames
        // per second; -y overwrites, so adding the same name twice replaces the file.
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
            "testsrc=duration=1:size=160x120:rate=15", "-pix_fmt", "yuv420p", video.path).start()
        // waitFor blocks until ffmpeg exits; any exit code but 0 fails the test here, before a row
        // is written.
        assertEquals(0, ffmpeg.waitFor())
        val db = DatabaseModule.provideBrowserDatabase(app)
        runBlocking {
            // The row's size is the clip's real length and its 1000 ms duration matches the
            // one-second clip; isPrivate decides whether the files tab or the private folder lists
            // it.
            DatabaseModule.provideFileDao(db).insertFileVideo(FileData(name = name, path = video.absolutePath,
                sizeInBytes = video.length(), mimeType = "video/mp4", durationInMillis = 1000,
                thumbnailPath = null, isPrivate = private, createAt = System.currentTimeMillis()))
        }
        // runBlocking returns only after the insert is done, so the handle is closed once the row
        // is stored.
        db.close()
        return video
    }

    private fun filesTab(): Pair<HomeActivity, FileFragment> {
        // setup() takes the activity through create, start and resume; the next second of
        // main-looper time lets its start-up work finish.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runFor(1000)
        // ib_collection switches home to the files tab; single() below fails when there is no
        // FileFragment or more than one.
        home.findViewById<View>(R.id.ib_collection).performClick()
        runFor(500)
        return home to home.supportFragmentManager.fragments.filterIsInstance<FileFragment>().single()
    }

    private fun openFolder(): PrivateFolderActivity =
        Robolectric.buildActivity(PrivateFolderActivity::class.java).setup().get()

    /**
     * Gives the list 100 ms so its adapter can receive its first data before callers poll it.
     */
    private fun list(view: View, id: Int) = view.findViewById<RecyclerView>(id).also { runFor(100) }

    /**
     * For a nonzero count, at least one child must also be laid out, since rowMenu and row taps
     * read getChildAt(0); for zero, only the adapter's count is checked.
     */
    private fun waitForCount(rcv: RecyclerView, count: Int) =
        waitUntil { runFor(50); rcv.adapter!!.itemCount == count && (count == 0 || rcv.childCount > 0) }

    /** Types on the keyboard into the focused PIN field (focused 200 ms after the screen opens); "<" is backspace. */
    private fun type(activity: Activity, keys: String) = runFor(300).also { keys.forEach { key ->
        val code = if (key == '<') KeyEvent.KEYCODE_DEL else KeyEvent.KEYCODE_0 + (key - '0')
        // Each digit maps to its key code by offset, so '3' gives KEYCODE_0 + 3, which is
        // KEYCODE_3, and '<' gives KEYCODE_DEL; each key is sent as a down then an up event to the
        // activity.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // 10 ms after each key lets the screen move focus and check the PIN before the next key
        // arrives.
        runFor(10)
    } }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.tvName).text.toString()
    /**
     * Returns the view, not its text, so tests can check either the text or the visibility.
     */
    private fun message(activity: Activity) = activity.findViewById<TextView>(R.id.tvMessage)

    /** Taps a row of the popup menu that [anchor] opens. */
    private fun menu(anchor: View, item: Int) {
        anchor.performClick()
        // latestPopupWindow is the popup most recently shown in the app, so the anchor's click
        // must have shown the menu first.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        runFor(100)
    }

    /**
     * Only the first laid-out row is used; the tests that call this have a single row.
     */
    private fun rowMenu(rcv: RecyclerView, item: Int) = menu(rcv.getChildAt(0).findViewById(R.id.ivMoreAction), item)

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps Delete in the folder's confirm dialog. */
    private fun confirm(folder: PrivateFolderActivity) {
        // Lets the DeleteDialog fragment transaction commit; single() then requires exactly one
        // such dialog in the folder.
        runFor(100)
        val delete = folder.supportFragmentManager.fragments.filterIsInstance<DeleteDialog>().single()
        delete.requireView().findViewById<View>(R.id.tvDelete).performClick()
        runFor(100)
    }

    @Test
    fun lockIconWithNoPinSetsAndConfirmsOneThenOpensTheFolder() {
        val (home, files) = filesTab()
        // With no PIN stored, the lock icon starts the set-PIN screen rather than the PIN check.
        files.requireView().findViewById<View>(R.id.ivPrivateFile).performClick()
        val setPin = startedFrom(home) as SetPinActivity
        assertEquals("Set PIN", title(setPin))
        type(setPin, "1234")
        assertEquals("Confirm PIN", title(setPin))
        type(setPin, "1234")

        // The PIN is kept as a plain string under KEY_PIN; entering it twice the same way stores
        // it and moves on to the folder.
        assertEquals("1234", SharePreferenceUtils.getString(app, SetPinActivity.KEY_PIN))
        assertTrue(startedFrom(setPin) is PrivateFolderActivity)
        assertTrue(setPin.isFinishing)
    }

    @Test
    fun confirmationThatDiffersIsRefusedAndStoresNothing() {
        val setPin = Robolectric.buildActivity(SetPinActivity::class.java,
            SetPinActivity.start(app, "NORMAL")).setup().get()
        type(setPin, "1234")
        type(setPin, "4321")

        assertEquals("Confirm PIN", title(setPin))
        assertEquals("The confirm PIN is incorrect", message(setPin).text.toString())
        // After a mismatch nothing is stored and no screen starts; the screen stays on the confirm
        // step.
        assertNull(SharePreferenceUtils.getString(app, SetPinActivity.KEY_PIN))
        assertNull(shadowOf(setPin).nextStartedActivity)
        // Cleared with backspace, the right confirmation is then taken.
        type(setPin, "<<<<1234")
        assertEquals("1234", SharePreferenceUtils.getString(app, SetPinActivity.KEY_PIN))
    }

    @Test
    fun lockIconWithAPinOpensThePinScreenWhereTheRightPinOpensTheFolder() {
        // A stored PIN makes the lock icon start the PIN check instead of the set-PIN screen.
        SharePreferenceUtils.setString(app, SetPinActivity.KEY_PIN, "1234")
        val (home, files) = filesTab()
        files.requireView().findViewById<View>(R.id.ivPrivateFile).performClick()
        val pin = startedFrom(home) as PinActivity
        // A slip taken back with backspace from the empty third field: the second field is emptied and takes the next digit.
        type(pin, "12<234")

        assertTrue(startedFrom(pin) is PrivateFolderActivity)
        assertTrue(pin.isFinishing)
    }

    @Test
    fun wrongPinIsRefused() {
        SharePreferenceUtils.setString(app, SetPinActivity.KEY_PIN, "1234")
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        // Four digits fill all fields, so the check runs; they are the right digits in the wrong
        // order.
        type(pin, "1243")

        assertEquals(View.VISIBLE, message(pin).visibility)
        assertEquals("The PIN is incorrect", message(pin).text.toString())
        assertNull(shadowOf(pin).nextStartedActivity)
        assertFalse(pin.isFinishing)
    }

    @Test
    fun changePinFromTheFolderMenuTakesTheOldThenTheNewPinTwice() {
        SharePreferenceUtils.setString(app, SetPinActivity.KEY_PIN, "1234")
        val folder = openFolder()
        // The folder's own more-action menu starts the change; the screen asks for the current PIN
        // first.
        menu(folder.findViewById(R.id.ivMoreAction), R.id.llChangePin)
        val setPin = startedFrom(folder) as SetPinActivity
        assertEquals("Enter your PIN", title(setPin))
        type(setPin, "1234")
        assertEquals("Change PIN", title(setPin))
        type(setPin, "5678")
        assertEquals("Confirm PIN", title(setPin))
        type(setPin, "5678")
        // Hands setPin's result back to the folder, which shows the success message in its message
        // bar.
        returnResult(folder, setPin)

        assertEquals("5678", SharePreferenceUtils.getString(app, SetPinActivity.KEY_PIN))
        assertEquals("PIN changed successfully", message(folder).text.toString())
    }

    @Test
    fun moveFromTheFilesMenuSetsAPinFirstThenTheFolderListsTheFileAndTheFilesTabNoLonger() {
        // Not private, so only the files tab lists it at first.
        addVideo("clip")
        val (home, files) = filesTab()
        val rows = list(files.requireView(), R.id.rcvFile)
        waitForCount(rows, 1)
        rowMenu(rows, R.id.llMoveToPrivateFolder)
        val setPin = startedFrom(home) as SetPinActivity
        // No PIN is stored, so moving a file first asks to set one; eight digits enter the PIN and
        // its confirmation in one call.
        type(setPin, "12341234")
        // Once the result reaches home, it shows the move dialog for the chosen file.
        returnResult(home, setPin)

        val move = dialog() as MoveFileToPrivateDialog
        move.findViewById<View>(R.id.tvMove).performClick()
        // The loading dialog must appear and be showing before the success dialog replaces it.
        waitUntil { dialog() is MovingLoadingDialog && dialog().isShowing }
        waitUntil { runFor(100); dialog() is MoveFileSuccessDialog }
        // The files tab's list drops the moved row, and a folder opened afterwards lists it.
        waitForCount(rows, 0)
        val folder = openFolder()
        waitForCount(list(folder.window.decorView, R.id.rcvVideo), 1)
    }

    @Test
    fun unlockReturnsTheFileToTheFilesTab() {
        addVideo("clip", private = true)
        // The files tab is built before the unlock, so its live list can be seen gaining the row.
        val (_, files) = filesTab()
        val folder = openFolder()
        val rows = list(folder.window.decorView, R.id.rcvVideo)
        waitForCount(rows, 1)
        rowMenu(rows, R.id.llUnlock)
        dialog().findViewById<View>(R.id.tvMove).performClick()

        waitForCount(rows, 0)
        assertEquals("Unlocked successfully", message(folder).text.toString())
        waitForCount(list(files.requireView(), R.id.rcvFile), 1)
    }

    @Test
    fun saveToDownloadsCopiesTheFileUnderItsName() {
        val video = addVideo("clip", private = true)
        // Robolectric's MediaStore files a video under DCIM, Movies or Pictures only; the platform's
        // Downloads collection takes it under Download. Without a provider, the insert is recorded.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val copy = ByteArrayOutputStream()
        // Bytes written to the Downloads item with id 1 go into copy, so the saved content can be
        // compared afterwards.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), copy)
        val folder = openFolder()
        val rows = list(folder.window.decorView, R.id.rcvVideo)
        waitForCount(rows, 1)
        rowMenu(rows, R.id.llDownload)
        // The folder's message bar becomes visible when saving ends.
        waitUntil { runFor(100); folder.findViewById<View>(R.id.llLayoutMessage).visibility == View.VISIBLE }

        assertEquals("Downloaded successfully", message(folder).text.toString())
        // single() requires exactly one insert into the content resolver, the one for the saved
        // video.
        val inserted = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("clip.mp4", inserted.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertEquals("Download", inserted.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // The saved bytes must equal the private file byte for byte.
        assertTrue(copy.toByteArray().contentEquals(video.readBytes()))
    }

    @Test
    fun deleteOneRemovesTheRowAndTheFile() {
        val video = addVideo("clip", private = true)
        val folder = openFolder()
        val rows = list(folder.window.decorView, R.id.rcvVideo)
        waitForCount(rows, 1)
        rowMenu(rows, R.id.llDelete)
        // The row's delete asks first; nothing is removed until Delete is tapped.
        confirm(folder)

        waitForCount(rows, 0)
        // Deleting removes the file from disk as well as the row.
        assertFalse(video.exists())
    }

    @Test
    fun deleteAllAsksThenEmptiesTheFolder() {
        val videos = listOf(addVideo("one", private = true), addVideo("two", private = true))
        val folder = openFolder()
        val rows = list(folder.window.decorView, R.id.rcvVideo)
        waitForCount(rows, 2)
        // Delete-all comes from the folder's menu and asks through the same DeleteDialog as a
        // single delete.
        menu(folder.findViewById(R.id.ivMoreAction), R.id.llDeleteAll)
        confirm(folder)

        waitForCount(rows, 0)
        assertTrue(videos.none { it.exists() })
    }

    @Test
    fun tappingAFilePlaysIt() {
        val video = addVideo("clip", private = true)
        val folder = openFolder()
        val rows = list(folder.window.decorView, R.id.rcvVideo)
        waitForCount(rows, 1)
        // A tap on the row itself, not its menu, plays the video.
        rows.getChildAt(0).performClick()

        // The next started intent names the player and carries the file's absolute path and its
        // name without the extension.
        val play = shadowOf(folder).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        assertEquals(video.absolutePath, play.getStringExtra("KEY_VIDEO_FILE"))
        assertEquals("clip", play.getStringExtra("KEY_VIDEO_NAME"))
    }
}
