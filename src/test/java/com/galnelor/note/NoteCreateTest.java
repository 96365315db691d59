/*
 * Walks the note editor end to end for one doctor. A new note is opened from the list, given a
 * picture through a faked gallery pick, saved, found on a newly built list, then reopened for
 * editing and saved again. The edit screen receives the note as JSON in editData. The test decodes
 * it to check that the picture was stored under the note upload key and can be fetched back with
 * its full length. A second test checks the save button's checks on title and text.
 */
package com.galnelor.note;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.DelEditView;
import com.galnelor.message.MessageNoteTest;
import com.galnelor.note.activity.NoteActivityCreateByTxt;
import com.galnelor.note.activity.NoteActivityPersonalNote;
import com.galnelor.note.bean.NotePersonalBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteCreateTest extends MessageNoteTest {

    @Test
    public void newNoteWithAPictureThenEdited() throws Exception {
        login(LI);
        Activity list = open("/note/Note");
        ArrayList<View> add = new ArrayList<>();
        // The add button is found by its content description, not by id; get(0) throws if no view
        // carries it.
        list.getWindow().getDecorView().findViewsWithText(add, "新建笔记", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        Intent toCreate = started(list);
        assertEquals(NoteActivityCreateByTxt.class.getName(), toCreate.getComponent().getClassName());
        // noteId -1 marks a new note, and aNoteNeedsATitleAndText starts the editor the same way.
        assertEquals("-1", toCreate.getStringExtra("noteId"));
        Activity create = launch(toCreate);

        create.findViewById(R.id.note_add_ll_hintUpPicture).performClick();
        // Robolectric records the pick instead of opening a gallery, so the test answers it itself
        // with a file URI.
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("note", ".png");
        // Writes seven bytes, the length that fetch must get back from the store later.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TextView count = create.findViewById(R.id.note_add_tv_pictureCount);
        // The waitFor label treats the counter reading 1/9 as the sign that the upload has
        // finished.
        waitFor("the picture to upload", () -> count.getText().toString().equals("1/9"));

        ((DelEditView) create.findViewById(R.id.note_add_et_noteTitle)).editText.setText("查房记录");
        ((EditText) create.findViewById(R.id.note_add_et_content)).setText("3床血压偏高，明日复测。");
        create.findViewById(R.id.note_add_tv_createNote).performClick();
        // isFinishing turning true marks the save as done, after which the success toast is
        // checked.
        waitFor("the note to be saved", create::isFinishing);
        assertEquals("创建笔记成功", ShadowToast.getTextOfLatestToast());

        // Back on the list, which reloads when it shows again.
        ActivityController<NoteActivityPersonalNote> again = Robolectric.buildActivity(NoteActivityPersonalNote.class).setup();
        RecyclerView notes = again.get().findViewById(R.id.note_personalNote_rlvSwiper);
        waitFor("the new note", () -> texts(notes).contains("查房记录"));
        View card = row(notes, 1);
        assertTrue(texts(card).contains("查房记录"));
        // The count of 1 relies on this doctor having no other notes.
        assertEquals("1", ((TextView) again.get().findViewById(R.id.note_tv_noteCount)).getText().toString());

        // Edit: the note opens filled in, with its picture as the server keeps it.
        card.findViewById(R.id.note_ll_content).performClick();
        Intent toEdit = started(again.get());
        // Decoding the JSON that the list hands to the editor shows the note as the list received
        // it from the server.
        NotePersonalBean.ElementBean sent = JsonUtils.deserialize(toEdit.getStringExtra("editData"), NotePersonalBean.ElementBean.class);
        assertEquals(1, sent.getImageUrl().size());
        // Stored under the NOTE policy's key.
        assertTrue(sent.getImageUrl().get(0).contains("/upload/note/"));
        // Fetching the stored URL must return the seven bytes written, which confirms the upload
        // round trip.
        assertEquals(7, fetch(sent.getImageUrl().get(0)).length);
        Activity edit = launch(toEdit);
        DelEditView title = edit.findViewById(R.id.note_add_et_noteTitle);
        assertEquals("查房记录", title.editText.getText().toString());
        assertEquals("1/9", ((TextView) edit.findViewById(R.id.note_add_tv_pictureCount)).getText().toString());
        title.editText.setText("查房记录（已复测）");
        edit.findViewById(R.id.note_add_tv_createNote).performClick();
        waitFor("the note to be changed", edit::isFinishing);
        assertEquals("修改笔记成功", ShadowToast.getTextOfLatestToast());
        // notes still belongs to this controller's activity, so the wait below watches the same
        // list after it resumes.
        again.pause().resume();
        waitFor("the changed note", () -> texts(notes).contains("查房记录（已复测）"));
    }

    @Test
    public void aNoteNeedsATitleAndText() {
        login(LI);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivityCreateByTxt.class).putExtra("noteId", "-1");
        Activity create = launch(intent);
        create.findViewById(R.id.note_add_tv_createNote).performClick();
        // The title is checked before the text: with both empty, only the title toast shows.
        assertEquals("请输入笔记标题", ShadowToast.getTextOfLatestToast());
        ((DelEditView) create.findViewById(R.id.note_add_et_noteTitle)).editText.setText("标题");
        create.findViewById(R.id.note_add_tv_createNote).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        // Neither failed check closes the editor.
        assertTrue(!create.isFinishing());
    }

    /**
     * Downloads a URL with a plain OkHttp client and asserts status 200. Try-with-resources closes
     * the response once the body has been read.
     */
    private static byte[] fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }
}
