package com.galnelor.note;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.message.MessageNoteTest;
import com.galnelor.note.activity.NoteActivityCreateByTxt;
import com.galnelor.note.activity.NoteActivityPersonalNote;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteCreateTest extends MessageNoteTest {

    @Test
    public void newNoteWithAPictureThenEdited() throws Exception {
        login(LI);
        Activity list = open("/note/Note");
        ArrayList<View> add = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(add, "新建笔记", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        Intent toCreate = started(list);
        assertEquals(NoteActivityCreateByTxt.class.getName(), toCreate.getComponent().getClassName());
        assertEquals("-1", toCreate.getStringExtra("noteId"));
        Activity create = launch(toCreate);

        create.findViewById(R.id.note_add_ll_hintUpPicture).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("note", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TextView count = create.findViewById(R.id.note_add_tv_pictureCount);
        waitFor("the picture to upload", () -> count.getText().toString().equals("1/9"));
    }
}
