/*
 * Robolectric tests of the HistoryDetails screen, driven only through the history.dat file it
 * reads. Each test first writes the file as Base64 of a Java-serialized object, then builds the
 * activity, so loading happens against that content. The tests cover a listed history and the
 * clear button. Clearing must empty the list, both static VideoLooperActivity lists and the file.
 * They also cover the empty-state fallback for a missing file, a serialized non-list and text that
 * is not Base64.
 */
package com.pelbera.aivlooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.aivlooper.Activity.HistoryDetails;
import com.pelbera.aivlooper.Model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class HistoryDetailsTest {
    /**
     * The app's files folder, which Context.openFileInput reads, so SerializeObject.ReadSettings
     * finds the file under this name.
     */
    private final File history = new File(RuntimeEnvironment.getApplication().getFilesDir(), "history.dat");

    private void saveTwoEntries() throws Exception {
        // Adapter position 0 gets the first entry and position 1 the second, which
        // listsTheSavedHistory reads back.
        save(new ArrayList<>(Arrays.asList(new UserModel(1, 12, 7, 0.5f), new UserModel(2, 30, 8, 0.25f))));
    }

    private void save(Object content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(content);
        }
        // java.util.Base64's basic encoder adds no line breaks, and android.util.Base64.DEFAULT
        // decodes that output.
        Files.write(history.toPath(), Base64.getEncoder().encode(bytes.toByteArray()));
    }

    private static HistoryDetails open() {
        // setup() takes the activity through create, start, resume and visible, so the
        // RecyclerView is laid out and findViewHolderForAdapterPosition finds rows.
        return Robolectric.buildActivity(HistoryDetails.class).setup().get();
    }

    private static void assertEmptyState(HistoryDetails activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.rec_view_history).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tx_empty).getVisibility());
    }

    @Test
    public void listsTheSavedHistory() throws Exception {
        saveTwoEntries();
        HistoryDetails activity = open();
        RecyclerView list = activity.findViewById(R.id.rec_view_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second saved entry, UserModel(2, 30, 8, 0.25f).
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Face id: 8", ((TextView) row.findViewById(R.id.tx_face_id)).getText().toString());
        assertEquals("Timer: 30", ((TextView) row.findViewById(R.id.tx_timer)).getText().toString());
        assertEquals("Smiling: 0.25", ((TextView) row.findViewById(R.id.tx_smiling)).getText().toString());
    }

    @Test
    public void clearHistoryEmptiesTheListsAndDeletesTheFile() throws Exception {
        saveTwoEntries();
        // Entries are placed in the static lists beforehand, so the test can show that the clear
        // button empties them too, not just the file and the adapter.
        VideoLooperActivity.currentArray.add(new UserModel(3, 1, 9, 1f));
        VideoLooperActivity.removedArray.add(new UserModel(4, 2, 9, 0f));
        HistoryDetails activity = open();
        activity.findViewById(R.id.btn_clear_history).performClick();
        assertEmptyState(activity);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rec_view_history)).getAdapter().getItemCount());
        assertTrue(VideoLooperActivity.currentArray.isEmpty());
        assertTrue(VideoLooperActivity.removedArray.isEmpty());
        assertFalse(history.exists());
        // A fresh activity must also show nothing, which proves the file was removed and not only
        // the screen emptied.
        assertEmptyState(open());
    }

    @Test
    public void absentOrForeignContentShowsTheEmptyStateAndClearLeavesTheFile() throws Exception {
        assertEmptyState(open());
        // A serialized String decodes without error but is not the list the screen expects, so the
        // empty state must still appear.
        save("not a list");
        assertEmptyState(open());
        // Text that is not Base64 of a serialized object makes stringToObject return null.
        Files.write(history.toPath(), "not Base64 at all!".getBytes());
        HistoryDetails activity = open();
        assertEmptyState(activity);
        activity.findViewById(R.id.btn_clear_history).performClick();
        // When nothing was loaded, clearing leaves the foreign file in place.
        assertTrue(history.exists());
    }
}
