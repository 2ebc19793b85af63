/*
 * Robolectric tests of the WeChat cleaner screen in WXScanActivity. Each test writes small files
 * under external storage at tencent/MicroMsg/<folder>, then builds the activity with its ViewPager
 * on one tab and takes that tab's page fragment. It checks items in the page's list and clicks its
 * delete or save button, answering the save dialog with a folder path. Assertions cover the files
 * on disk, the toasts and the last EventBusMessage caught by a Results subscriber. The subscriber
 * is registered before each test and unregistered after it, and the activity is torn down then
 * too.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.app;
import static com.cyrorex.xingfu.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXCleanTest {

    /** Records what the clean fragments post when a job ends. */
    public static class Results {
        /**
         * Holds every message posted on the default bus while registered, in posting order, so
         * lastPosted() reads the newest.
         */
        final List<EventBusMessage<?, ?>> posted = new ArrayList<>();

        @Subscribe
        public void onMessage(EventBusMessage<?, ?> message) {
            posted.add(message);
        }
    }

    private final Results results = new Results();
    private ActivityController<WXScanActivity> controller;

    @Before
    public void listen() {
        // EventBus only finds public @Subscribe methods, which is why Results and onMessage are
        // public.
        EventBus.getDefault().register(results);
    }

    @After
    public void stopListening() {
        // The default bus is a process-wide singleton, so without this the Results of one test
        // would keep receiving messages in the next.
        EventBus.getDefault().unregister(results);
        close();
    }

    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            // Clearing the field makes a second close() do nothing, so openTab and @After can both
            // call it.
            controller = null;
        }
    }

    private static File place(String folder, String name) throws IOException {
        // For example, place("account1/image2/ab", "photo.jpg") gives <external
        // storage>/tencent/MicroMsg/account1/image2/ab/photo.jpg, containing the text "photo.jpg".
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        return file;
    }

    /** Opens the WeChat screen on the given tab and answers that tab's page. */
    private Fragment openTab(int position) {
        // Tears down any earlier activity first, so a test can reopen a tab and only one activity
        // stays live.
        close();
        controller = Robolectric.buildActivity(WXScanActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.wx_pager)).setCurrentItem(position);
        idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages. The result is null if that page was never added.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.wx_pager + ":" + position);
    }

    private static ListView list(Fragment page) {
        // requireView throws if the page has no view yet.
        return page.requireView().findViewById(R.id.im_list);
    }

    private static void click(Fragment page, int button) {
        page.requireView().findViewById(button).performClick();
        idle();
    }

    /** Answers the save dialog with the given folder. */
    private static void saveTo(String path) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(path);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private EventBusMessage<?, ?> lastPosted() {
        // Throws if nothing was posted, so call it only after an action expected to post.
        return results.posted.get(results.posted.size() - 1);
    }

    @Test
    public void weChatFilesAreListedByTypeDeletedAndSaved() throws IOException {
        File photo = place("account1/image2/ab", "photo.jpg");
        File second = place("account1/image2/cd", "second.jpg");
        // The video and voice files must not reach the image tab, which should count 2: the two
        // image2 files in different subfolders.
        place("account1/video", "clip.mp4");
        place("account1/voice2/ef", "note.amr");

        Fragment images = openTab(0);
        assertEquals(2, list(images).getCount());
        assertEquals("photo.jpg", list(images).getItemAtPosition(0));

        list(images).setItemChecked(0, true);
        click(images, R.id.im_delete);
        assertFalse(photo.exists());
        assertEquals(1, list(images).getCount());
        assertEquals(EventType.CLEANER_DELETE_SELECTED_DONE, lastPosted().getType());
        // getMessage().first carries the count of files done, here 1 deleted.
        assertEquals(1, lastPosted().getMessage().first);

        File target = new File(app().getFilesDir(), "saved");
        list(images).setItemChecked(0, true);
        click(images, R.id.im_save);
        // After the delete, position 0 holds second.jpg, so that is the file copied into target.
        saveTo(target.getPath());
        assertTrue(new File(target, "second.jpg").isFile());
        // Saving copies the file, so the source remains.
        assertTrue(second.exists());
        assertEquals(EventType.CLEANER_COPY_SELECTED_DONE, lastPosted().getType());
        assertEquals(1, lastPosted().getMessage().first);
    }

    @Test
    public void eachTabShowsOnlyItsTypeAndVoiceHasItsOwnTitle() throws IOException {
        place("account1/image2", "photo.jpg");
        place("account1/voice2/ef", "note.amr");
        place("account1/voice2/ef", "call.amr");

        Fragment voice = openTab(2);
        // Tab 2 should list both .amr files and not the image placed directly in image2.
        assertEquals(2, list(voice).getCount());
        assertEquals(app().getString(R.string.cleaner_wx_voice_page_title),
                ((TextView) voice.requireView().findViewById(R.id.im_title)).getText().toString());
    }

    @Test
    public void deleteAndSaveNeedASelection() throws IOException {
        File photo = place("account1/image2", "photo.jpg");
        Fragment images = openTab(0);

        // Nothing is checked, so the click should only toast and leave the file in place.
        click(images, R.id.im_delete);
        assertEquals(app().getString(R.string.im_select_first), ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());

        click(images, R.id.im_save);
        // With no selection no dialog may open. Robolectric resets shadow state between tests, so
        // null means none was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(results.posted.isEmpty());
    }

    @Test
    public void filesThatCannotBeDeletedOrSavedAreCountedAsFailed() throws IOException {
        File photo = place("account1/image2", "photo.jpg");
        Fragment images = openTab(0);

        // the file goes away after it was listed: nothing is deleted, one fails
        list(images).setItemChecked(0, true);
        // The file is removed after it was listed and checked, but before the click.
        assertTrue(photo.delete());
        click(images, R.id.im_delete);
        // im_deleted is formatted with 0 done and 1 failed, matching first and second of the
        // posted message.
        assertEquals(app().getString(R.string.im_deleted, 0, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastPosted().getMessage().first);
        assertEquals(1, lastPosted().getMessage().second);

        // the chosen folder is a file: no copy can be made
        place("account1/image2", "again.jpg");
        // The list is rebuilt on reopening, so again.jpg is now the only item.
        images = openTab(0);
        File notAFolder = new File(app().getFilesDir(), "taken");
        // A plain file at this path means no folder can be made there.
        assertTrue(notAFolder.createNewFile());
        list(images).setItemChecked(0, true);
        click(images, R.id.im_save);
        saveTo(notAFolder.getPath());
        // The expected result is 0 copied and 1 failed.
        assertEquals(app().getString(R.string.im_copied, 0, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(EventType.CLEANER_COPY_SELECTED_DONE, lastPosted().getType());
    }
}
