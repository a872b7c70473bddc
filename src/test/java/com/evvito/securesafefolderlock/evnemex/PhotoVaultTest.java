/*
 * Exercises the photo and video vault screens under Robolectric against the real ORMLite tables.
 * Each test puts files on emulated external storage and adds either media-store rows or
 * hidden-photo records, then starts screens through Screens.start and clicks their views. It then
 * checks moved files, table counts, started intents and results. emptyTables and release bracket
 * every test, so only the helper itself is shared between tests. hideAll walks the vault, the
 * picker and the background hide in order, and hidden() seeds a record with its hidden file for
 * the album, pager, slide show and URL tests.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.photoVallet.LoadImagesFromUrlActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoSlideShowActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotosPagerActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.moviePlayerHelper.MoviePlayerActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.yazeed44.imagepicker.ui.PickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.lastHint;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static com.evvito.securesafefolderlock.evnemex.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo and video vaults: hide from the gallery, albums, selection, full-screen pager, slide show, load from a URL, player. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {
    /**
     * Application context used for file paths, string lookups and the shadow that records started
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in emptyTables and released in release; tests query its DAOs directly to check what the
     * screens wrote.
     */
    private DatabaseHelper helper;

    @Before
    public void emptyTables() throws Exception {
        // Each getHelper here is balanced by the releaseHelper in release, which keeps
        // OpenHelperManager's usage count from growing across tests.
        helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        // Screens keep the shared helper open across tests, so start each one from empty tables.
        helper.getHidePhotoDao().deleteBuilder().delete();
        helper.getHideMovieDao().deleteBuilder().delete();
    }

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
    }

    /**
     * A RecyclerView creates view holders only during layout, so findViewHolderForAdapterPosition
     * returns null until the list is measured and laid out. Forcing an exact 320 by 470 pixel size
     * binds the first rows. Call it again after the adapter changes so the rows rebind.
     */
    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView rows = screen.findViewById(id);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 470);
        return rows;
    }

    /**
     * Writes the text under the external storage root and creates its parent folders, so the vault
     * has a real file to move. For example, "DCIM/Camera/a.jpg" lands in a folder named Camera,
     * which becomes the album name.
     */
    private static File deviceFile(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** Opens the vault, ticks every file the picker lists, and waits until they are hidden. */
    private PhotoVideoActivity hideAll(final boolean videos, final long expected) throws Exception {
        // The isMovieTypeMedia extra picks the video or photo vault, and the matching button
        // starts the picker, which is read back from the vault's started activities.
        PhotoVideoActivity vault = start(PhotoVideoActivity.class, new Intent().putExtra("isMovieTypeMedia", videos));
        vault.findViewById(videos ? R.id.fab_hide_video : R.id.fab_hide_photo).performClick();
        PickerActivity picker = start(PickerActivity.class, shadowOf(vault).getNextStartedActivity());
        // Inside the picker's content root, child 0 is the confirm control and child 1 is the list
        // of files; these indexes depend on that layout.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) root.getChildAt(1);
        for (int i = 0; i < choices.getCount(); i++) choices.setItemChecked(i, true);
        root.getChildAt(0).performClick();
        // The hide finishes after the click returns, so waitFor polls the table count. An exact
        // match with expected keeps waiting through a partial hide.
        waitFor(new Screens.Condition() {
            public boolean holds() throws Exception {
                return (videos ? helper.getHideMovieDao().countOf() : helper.getHidePhotoDao().countOf()) == expected;
            }
        });
        return vault;
    }

    /** Select all is listed only where the screen offers it; no photo or video screen offers the other rows. */
    private static void assertHelpRows(android.app.Dialog help, int selectAll) {
        // selectAll is the expected visibility of the select-all row, either View.VISIBLE or
        // View.GONE; the other four rows must always be gone.
        assertEquals(selectAll, help.findViewById(R.id.linear_selectall).getVisibility());
        for (int row : new int[]{R.id.linear_deselectall, R.id.linear_search, R.id.linear_start, R.id.linear_stop}) {
            assertEquals(View.GONE, help.findViewById(row).getVisibility());
        }
    }

    /**
     * A down and an up at the same moment and at point (10,10) inside the view make a plain tap
     * through touch dispatch, which performClick would bypass.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void pickedPhotosLeaveTheGalleryForOneAlbumPerFolder() throws Exception {
        PhotoVideoActivity empty = start(PhotoVideoActivity.class, new Intent().putExtra("isMovieTypeMedia", false));
        // Before anything is hidden, the photo vault shows its empty-image text.
        assertEquals(app.getString(R.string.empty_image), ((TextView) empty.findViewById(R.id.vault_empty)).getText().toString());
        File a = deviceFile("DCIM/Camera/a.jpg", "a");
        File b = deviceFile("DCIM/Camera/b.jpg", "b");
        File c = deviceFile("Pictures/Screens/c.png", "c");
        // Each fake row pairs an _id with the file's path in _data; hiding removes the row and
        // moves the file.
        MediaStoreFake store = MediaStoreFake.register();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        store.add(images, "_id", 1, "_data", a.getPath());
        store.add(images, "_id", 2, "_data", b.getPath());
        store.add(images, "_id", 3, "_data", c.getPath());

        // Three files in two folders: a and b under Camera, c under Screens. That gives 3 records
        // but only 2 albums.
        PhotoVideoActivity vault = hideAll(false, 3);
        assertFalse(a.exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".EvviTo/.images/Camera/a.jpg").exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".EvviTo/.images/Screens/c.png").exists());
        assertEquals(0, store.rows(images).size());
        RecyclerView albums = laidOut(vault, R.id.recycler_view);
        assertEquals(2, albums.getAdapter().getItemCount());
        // Position 0 is the Camera album holding a and b, so its count reads "2". Photo albums
        // keep the video icon hidden.
        View camera = albums.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Camera", text(camera, R.id.album_name).getText().toString());
        assertEquals("2", text(camera, R.id.album_count).getText().toString());
        assertEquals(View.GONE, camera.findViewById(R.id.image_video_icon).getVisibility());

        camera.findViewById(R.id.album_thumbnail).performClick();
        // The album screen receives the folder name, not a path, in parent_dir.
        Intent album = shadowOf(vault).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Camera", album.getStringExtra("parent_dir"));
    }

    @Test
    public void pickedVideosBecomeVideoAlbumsAndPlayUnhideAndRefreshTheAlbum() throws Exception {
        PhotoVideoActivity empty = start(PhotoVideoActivity.class, new Intent().putExtra("isMovieTypeMedia", true));
        assertEquals(app.getString(R.string.empty_video), ((TextView) empty.findViewById(R.id.vault_empty)).getText().toString());
        // The one-time hint points at the video vault's own button, and the help dialog closes.
        assertEquals(empty.hideVideoFab, lastHint(empty).getTarget());
        empty.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        // The video vault's help has no select-all row.
        assertHelpRows(help, View.GONE);
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
        File clip = deviceFile("Movies/Trips/clip.mp4", "clip");
        MediaStoreFake store = MediaStoreFake.register();
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        store.add(videos, "_id", 5, "_data", clip.getPath());
        PhotoVideoActivity vault = hideAll(true, 1);
        // Videos go to a separate hidden tree from images, still grouped by the source folder
        // name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".EvviTo/.video/Trips/clip.mp4").exists());
        assertEquals(0, store.rows(videos).size());
        View trips = laidOut(vault, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, trips.findViewById(R.id.image_video_icon).getVisibility());

        trips.findViewById(R.id.album_thumbnail).performClick();
        PhotoActivity album = start(PhotoActivity.class, shadowOf(vault).getNextStartedActivity());
        RecyclerView grid = laidOut(album, R.id.recycler_view);
        // Tapping a clip starts the player for result 5550. The video_file_path extra carries the
        // album name "Trips", not the file path.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_thumbnail).performClick();
        ShadowActivity.IntentForResult play = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(5550, play.requestCode);
        assertEquals("Trips", play.intent.getStringExtra("video_file_path"));
        MoviePlayerActivity player = start(MoviePlayerActivity.class, play.intent);
        // The first tap hides the toolbar and the second shows the bars again.
        tap(player.player);
        assertEquals("a tap on the video hides the bars", View.GONE, player.toolbar.getVisibility());
        tap(player.player);
        assertEquals(View.VISIBLE, player.actionLayout.getVisibility());
        player.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        assertHelpRows(ShadowDialog.getLatestDialog(), View.GONE);
        // Unhide asks for confirmation, and OK moves the clip back to Movies/Trips and removes its
        // record.
        player.findViewById(R.id.photo_unhide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertTrue(clip.exists());
        assertEquals(0, helper.getHideMovieDao().countOf());
        // Passing the player's result back makes the album reload. With no clips left, the album
        // finishes.
        shadowOf(album).receiveResult(play.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertTrue("the emptied album closes", album.isFinishing());
    }

    @Test
    public void aPlayerOpenedWithoutAMovieClosesOnDeleteAndPausesWithoutAPlayer() {
        // The player is started with only a position and no movie. Confirming delete still
        // finishes it, and pausing with no player attached must complete.
        ActivityController<MoviePlayerActivity> controller = Robolectric.buildActivity(MoviePlayerActivity.class,
                new Intent().putExtra("position", 0)).setup();
        MoviePlayerActivity player = controller.get();
        player.findViewById(R.id.photo_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertTrue(player.isFinishing());
        controller.pause();
    }

    @Test
    public void aHiddenPhotoWithoutItsRecordGoesBackToTheGallery() throws Exception {
        File photo = deviceFile("DCIM/Camera/kept.jpg", "kept");
        MediaStoreFake store = MediaStoreFake.register();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        store.add(images, "_id", 7, "_data", photo.getPath());
        PhotoVideoActivity vault = start(PhotoVideoActivity.class, new Intent().putExtra("isMovieTypeMedia", false));
        vault.findViewById(R.id.fab_hide_photo).performClick();
        PickerActivity picker = start(PickerActivity.class, shadowOf(vault).getNextStartedActivity());
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).setItemChecked(0, true);
        // Clearing started services ensures the next one seen comes from this hide.
        shadowOf(app).clearStartedServices();
        // Without the HidePhoto table, the record for the hide cannot be written. The test
        // therefore waits for a started service instead of a count, then expects the photo back in
        // place and still listed in the store. The finally block recreates the table so
        // emptyTables and later tests can use it.
        TableUtils.dropTable(helper.getConnectionSource(), HidePhoto.class, false);
        try {
            root.getChildAt(0).performClick();
            waitFor(new Screens.Condition() {
                public boolean holds() {
                    return shadowOf(app).peekNextStartedService() != null;
                }
            });
        } finally {
            TableUtils.createTable(helper.getConnectionSource(), HidePhoto.class);
        }
        assertTrue(photo.exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".EvviTo/.images/Camera/kept.jpg").exists());
        assertEquals(1, store.rows(images).size());
    }

    /**
     * Writes the hidden copy (its content is its own name) and creates a record that points at
     * both that copy and a DCIM path under the same album folder. No file exists at the DCIM path
     * until an unhide moves one there.
     */
    private HidePhoto hidden(String album, String name) throws Exception {
        File file = deviceFile(".EvviTo/.images/" + album + "/" + name, name);
        HidePhoto photo = new HidePhoto(1L, name, name, "image/jpeg", new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + album + "/" + name).getPath(), file.getPath(), 1L, 1L, album);
        helper.getHidePhotoDao().create(photo);
        return photo;
    }

    @Test
    public void aLongPressSelectsTheRightPhotoAndTheSelectionUnhidesOrDeletes() throws Exception {
        HidePhoto one = hidden("Camera", "one.jpg");
        HidePhoto two = hidden("Camera", "two.jpg");
        hidden("Camera", "three.jpg");
        // Here image_file_path is a boolean flag and parent_dir names the album; the pager instead
        // takes the album name under image_file_path.
        PhotoActivity album = start(PhotoActivity.class, new Intent().putExtra("image_file_path", true).putExtra("parent_dir", "Camera"));
        RecyclerView grid = laidOut(album, R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        // A long press enters selection mode and selects the pressed photo. Comparing photoId
        // confirms it is one.jpg at position 0, not some other row.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_thumbnail).performLongClick();
        assertEquals(View.VISIBLE, album.selectionToolbar.getVisibility());
        assertEquals(1, album.adapter.selectedPhotos.size());
        assertEquals(one.photoId, album.adapter.selectedPhotos.get(0).photoId);
        // Laying out again rebinds the rows, so only selected photos show a check drawable.
        grid = laidOut(album, R.id.recycler_view);
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_check)).getDrawable());
        assertNull(((ImageView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_check)).getDrawable());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_thumbnail).performClick();
        assertEquals(2, album.adapter.selectedPhotos.size());
        // In selection mode a tap toggles selection instead of opening the pager, so no activity
        // is started for a result.
        assertNull("a tap in selection mode opens nothing", shadowOf(album).getNextStartedActivityForResult());

        album.findViewById(R.id.selection_unhide).performClick();
        album.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertTrue(new File(one.getOldPathUrl()).exists());
        assertTrue(new File(two.getOldPathUrl()).exists());
        // one and two are back at their DCIM paths, and only three.jpg keeps a record.
        assertEquals(1, helper.getHidePhotoDao().countOf());

        grid = laidOut(album, R.id.recycler_view);
        // A new long press re-enters selection, select all adds the rest, and delete removes the
        // last record and its hidden file.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_thumbnail).performLongClick();
        album.findViewById(R.id.selection_all).performClick();
        album.findViewById(R.id.selection_delete).performClick();
        album.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertEquals(0, helper.getHidePhotoDao().countOf());
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".EvviTo/.images/Camera/three.jpg").exists());
        assertTrue("the emptied album closes", album.isFinishing());
    }

    @Test
    public void thePagerSwipesRotatesSharesUnhidesAndDeletesThenTheGridRefreshes() throws Exception {
        HidePhoto one = hidden("Camera", "one.jpg");
        hidden("Camera", "two.jpg");
        hidden("Camera", "three.jpg");
        PhotoActivity album = start(PhotoActivity.class, new Intent().putExtra("image_file_path", true).putExtra("parent_dir", "Camera"));
        // Tapping position 1 opens the pager for result 1250 on page 1.
        laidOut(album, R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_thumbnail).performClick();
        ShadowActivity.IntentForResult open = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(1250, open.requestCode);
        PhotosPagerActivity pager = start(PhotosPagerActivity.class, open.intent);
        ViewPager pages = pager.findViewById(R.id.photo_pager);
        assertEquals(1, pages.getCurrentItem());
        // The test jumps to page 0 without smooth scrolling and idles so the page is built. It
        // then finds the page by its tag, "view_tag" followed by the index.
        pages.setCurrentItem(0, false);
        idle();
        SubsamplingScaleImageView page = pages.findViewWithTag("view_tag0");
        pager.findViewById(R.id.photo_rotate).performClick();
        // One press of rotate turns the page by 90 degrees.
        assertEquals(90, page.getOrientation());

        pager.findViewById(R.id.photo_share).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Photos are shared through a content URI whose authority is the package name plus
        // ".provider.fileprovider".
        assertEquals(app.getPackageName() + ".provider.fileprovider", shared.getAuthority());

        // Unhide acts on page 0 (one.jpg), and delete then removes the next current photo. That
        // leaves one record and one page.
        pager.findViewById(R.id.photo_unhide).performClick();
        pager.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertTrue(new File(one.getOldPathUrl()).exists());
        pager.findViewById(R.id.photo_delete).performClick();
        pager.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertEquals(1, helper.getHidePhotoDao().countOf());
        assertEquals(1, pages.getAdapter().getCount());

        // The controls are shown, then four seconds of main-looper time run. This lets work
        // delayed against them finish before back is pressed.
        pager.findViewById(R.id.controls_layout).setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        pager.onBackPressed();
        // Back returns parent_dir "Camera". Feeding that result to the album rebuilds its grid
        // with the one remaining photo.
        assertEquals("Camera", shadowOf(pager).getResultIntent().getStringExtra("parent_dir"));
        shadowOf(album).receiveResult(open.intent, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
        assertEquals(1, laidOut(album, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void theSlideShowStartsFromThePagerAndAdvances() throws Exception {
        hidden("Camera", "one.jpg");
        hidden("Camera", "two.jpg");
        // The pager can also start directly, taking the album name in image_file_path and the page
        // to open in position.
        PhotosPagerActivity pager = start(PhotosPagerActivity.class, new Intent().putExtra("image_file_path", "Camera").putExtra("position", 1));
        pager.findViewById(R.id.photo_slide).performClick();
        Intent slides = shadowOf(pager).getNextStartedActivity();
        PhotoSlideShowActivity show = start(PhotoSlideShowActivity.class, slides);
        // Photo 1 shows and fades in (animations end at once here); its end moves the index on, and each period wraps it.
        assertEquals(2, show.slideIndex);
        // With two photos the index alternates: 2 at the start, 1 after one SLIDE_MILLIS of looper
        // time, then 2 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhotoSlideShowActivity.SLIDE_MILLIS));
        assertEquals(1, show.slideIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhotoSlideShowActivity.SLIDE_MILLIS));
        assertEquals(2, show.slideIndex);
    }

    @Test
    public void anImageFromAWebAddressIsSavedIntoTheAlbum() throws Exception {
        // These bytes are served as the image, and the saved file must match them exactly.
        final byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // Port 0 on the loopback address lets the system choose a free port, which getAddress
        // reports for building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pics/cat.png", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                // The content length equals the byte count, so the loader reads the full body.
                exchange.sendResponseHeaders(200, png.length);
                OutputStream out = exchange.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        server.start();
        try {
            hidden("Camera", "one.jpg");
            PhotoActivity album = start(PhotoActivity.class, new Intent().putExtra("image_file_path", true).putExtra("parent_dir", "Camera"));
            // The load-from-URL menu item starts the loader for a result, which is then started
            // with that same intent.
            album.onOptionsItemSelected(new RoboMenuItem(R.id.action_load_url));
            ShadowActivity.IntentForResult load = shadowOf(album).getNextStartedActivityForResult();
            final LoadImagesFromUrlActivity loader = start(LoadImagesFromUrlActivity.class, load.intent);
            ((EditText) loader.findViewById(R.id.image_url)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/pics/cat.png");
            loader.actionView.performClick();
            // The load counts as finished once the action view is clickable again and a status
            // message is shown.
            waitFor(new Screens.Condition() {
                public boolean holds() {
                    return loader.actionView.isClickable() && loader.statusText.length() > 0;
                }
            });
            assertEquals(app.getString(R.string.image_saved), loader.statusText.getText().toString());
            assertEquals(100, loader.progressBar.getProgress());
            File saved = new File(Environment.getExternalStorageDirectory(), ".EvviTo/.images/Camera/cat.png");
            // The file is saved into the album's hidden folder under the URL's file name, cat.png,
            // and it gets its own Camera record.
            assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
            assertEquals(2, helper.getHidePhotoDao().queryForEq("parentDir", "Camera").size());
            // The album reloads on this result even without data, and shows both photos.
            shadowOf(album).receiveResult(load.intent, shadowOf(loader).getResultCode(), null);
            assertEquals(2, laidOut(album, R.id.recycler_view).getAdapter().getItemCount());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void theAlbumHelpDialogShowsAndCloses() throws Exception {
        hidden("Camera", "one.jpg");
        PhotoActivity album = start(PhotoActivity.class, new Intent().putExtra("image_file_path", true).putExtra("parent_dir", "Camera"));
        album.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        // Unlike the video vault, the album's help shows the select-all row.
        assertHelpRows(help, View.VISIBLE);
        assertEquals(app.getString(R.string.photo_delete), text(help.findViewById(android.R.id.content), R.id.txt_delete).getText().toString());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }
}
