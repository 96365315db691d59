/*
 * Covers the record tab's ID-card, social-security-card and exam-code entries, each ending on the
 * screen the lookup leads to. The ID-card camera reads its card and code from the system
 * properties idcard.camera.card and idcard.camera.code, set per test and cleared after each. The
 * social-security card is a JPEG the test writes to the path the app chose for the capture, with
 * its text in a comment segment. home prepares permissions, clears sticky events, logs in and
 * starts the app, while nextStarted drains started intents until one for the wanted screen shows
 * up.
 */
package com.dalriza.record;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.utils.PhotoQUtil;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record tab's card scans. The card in front of the ID-card camera (stand-in) and the
 * code in front of the scanner are the camera stand-in's settings; the social-security card is photographed by the
 * phone's camera app, played here. The lookup after recognition leads to the personal file (own patient), asks
 * before signing (another doctor's) or opens a new archive prefilled from the card (nobody's).
 */
public class CardScanTest extends RecordTest {

    @After
    public void putTheCardsAway() {
        // System properties live for the whole JVM, so without clearing them the next test's
        // camera would read this card.
        System.clearProperty("idcard.camera.card");
        System.clearProperty("idcard.camera.code");
    }

    private static Activity home(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // codes other screens handed to the record tab earlier in this JVM are not this test's
        EventBus.getDefault().removeAllStickyEvents();
        login(phone);
        return startApp();
    }

    /** The next screen of the given kind the app starts. */
    private static Intent nextStarted(String what, Class<? extends Activity> type) {
        // A one-element array lets the lambda store the match.
        Intent[] found = new Intent[1];
        waitFor(what, () -> {
            // Drains every intent queued since the last poll, dropping other screens and keeping
            // the last one of the requested class.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theIdCardOfAnOwnPatientOpensTheFile() {
        // The card text is key=value pairs split by semicolons; its ID number belongs to a patient
        // of the logged-in doctor.
        System.setProperty("idcard.camera.card", "name=张秀兰;gender=男;ethnic=汉;birthday=1989-01-01;address=北京市东城区和平里街道1号;idCard=110101198901011000");
        Activity main = home(PHONE);
        recordTab(main).view(R.id.record_tv_examIdCard).performClick();
        Intent file = nextStarted("the recognised patient's file", RecordPersonalArchiveActivity.class);
        assertEquals(RecordPersonalArchiveActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("50001", file.getStringExtra("patientUserId"));
    }

    @Test
    public void aSocialSecurityCardIsPhotographedAndRecognised() throws Exception {
        Activity main = home(PHONE);
        // the phone's camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE gives the package manager a camera app
        // to resolve the capture intent to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        recordTab(main).view(R.id.record_tv_socialSecurityCard).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Written after the click, when currentPhotoPath names the file prepared for the capture;
        // here the text has one key=value per line.
        writeCard(PhotoQUtil.getInstance().currentPhotoPath, "name=陈玉梅\nidCard=110101197705051044\naddress=北京市西城区月坛街道5号");
        // The result carries no data intent, so the photo can only be taken from that path.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent file = nextStarted("the recognised patient's file", RecordPersonalArchiveActivity.class);
        assertEquals("50005", file.getStringExtra("patientUserId"));
    }

    @Test
    public void anExamCodeOfAnotherDoctorsPatientSignsAfterAsking() {
        System.setProperty("idcard.camera.code", "202406010002");
        // A second doctor logs in, so the patient behind this code belongs to another doctor and
        // the signing question appears.
        Activity main = home("13800000002");
        recordTab(main).view(R.id.record_ll_physicalExam).performClick();
        waitFor("the question", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("确定要签约该用户吗？");
        });
        clickInDialog("确定");
        Intent file = nextStarted("the signed patient's file", RecordPersonalArchiveActivity.class);
        assertEquals("50010", file.getStringExtra("patientUserId"));
        assertEquals("签约成功", toast());
    }

    @Test
    public void aTypedExamCodeOfSomebodyNewOpensAPrefilledArchive() {
        Activity main = home(PHONE);
        RecodeMainFragmentHandle tab = recordTab(main);
        // the home screen's exam-number entry hands the code to the record tab
        ARouter.getInstance().build("/home/handerInputQr").withInt("requestCode", 1).navigation();
        Activity input = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((DelEditView) input.findViewById(com.dalriza.home.R.id.del_inputDeviceSn)).editText.setText("202406010003");
        input.findViewById(com.dalriza.home.R.id.cmb_buildArchive).performClick();
        Intent form = nextStarted("the new archive", RecordFilingActivity.class);
        assertEquals(RecordFilingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("archiveMode", -1));
        String archive = form.getStringExtra("archivesMongo");
        // The prefilled archive must carry the name, ID number and ethnic group, with the address
        // split into province, city and district.
        for (String part : new String[]{"周新民", "330106197203035617", "回族", "\"province\":\"浙江省\"", "\"city\":\"杭州市\"", "\"area\":\"西湖区\""}) {
            assertTrue(archive, archive.contains(part));
        }
    }

    @Test
    public void anUnreadableCardIsRefused() {
        Activity main = home(PHONE);
        // No card property is set here, and the recognition is expected to end in this refusal
        // toast.
        recordTab(main).view(R.id.record_tv_examIdCard).performClick();
        waitFor("the refusal", () -> "未识别到证件信息".equals(toast()));
    }

    /** A card photo as a camera app saves it: a JPEG whose comment segment holds the card's text. */
    private static void writeCard(String path, String text) throws Exception {
        // The image is a plain filled bitmap; the card's text travels only in the comment segment.
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(220, 235, 250));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] comment = text.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(path)) {
            // The first two bytes are the JPEG start-of-image marker, and the comment segment is
            // inserted right after it.
            out.write(image, 0, 2);
            // FF FE opens a comment segment; its two-byte big-endian length counts itself, so a
            // 90-byte comment gives 92, written 0x00 0x5C, and at most 65533 bytes fit.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((comment.length + 2) >> 8), (byte) (comment.length + 2)});
            out.write(comment);
            // The rest of the image follows unchanged after the segment.
            out.write(image, 2, image.length - 2);
        }
    }
}
