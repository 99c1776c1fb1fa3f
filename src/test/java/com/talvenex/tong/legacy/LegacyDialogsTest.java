package com.talvenex.tong.legacy;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvenex.tong.R;
import com.talvenex.tong.dialogs.PrivacyDialog;
import com.talvenex.tong.modules.login.SimpleWebActivity;
import com.talvenex.tong.utils.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idle;
import static com.talvenex.tong.legacy.LegacyTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 8 and 9: the privacy consent sheet and the push service declaration; the X2C runtime. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDialogsTest {

    private PrivacyDialog show(FragmentActivity host, boolean[] agreed) {
        PrivacyDialog dialog = PrivacyDialog.newInstance();
        dialog.setListener(() -> agreed[0] = true);
        dialog.show(host.getSupportFragmentManager(), "privacy");
        idle(100);
        return dialog;
    }

    @Test
    public void agreeingReportsAndTheLinksOpenTheAgreements() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] agreed = {false};
        PrivacyDialog dialog = show(host, agreed);
        TextView content = dialog.requireView().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(host.getString(R.string.service_html), open.getStringExtra("url"));
        dialog.requireView().findViewById(R.id.tvAgree).performClick();
        idle(100);
        assertTrue(agreed[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void disagreeingOnlyCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] agreed = {false};
        PrivacyDialog dialog = show(host, agreed);
        dialog.requireView().findViewById(R.id.tvDisagree).performClick();
        idle(100);
        assertFalse(agreed[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void x2cBuildsGeneratedLayoutsInCodeAndInflatesTheRest() {
        android.view.View built = com.torbedor.we.x2c.X2C.inflate(app(), R.layout.activity_createlive, null);
        assertTrue(built.findViewById(R.id.glsurfaceview_camera) instanceof net.ossrs.yasea.SrsCameraView);
        android.view.View inflated = com.torbedor.we.x2c.X2C.inflate(app(), R.layout.fragment_photo, null);
        assertTrue(inflated.findViewById(R.id.photo_image) instanceof android.widget.ImageView);
    }

    @Test
    public void pushServiceAnswersTheJPushAction() {
        Intent action = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentServices(action, 0);
        assertEquals(PushService.class.getName(), found.get(0).serviceInfo.name);
        Robolectric.buildService(PushService.class).create().destroy();
    }
}
