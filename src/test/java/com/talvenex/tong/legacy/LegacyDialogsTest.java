/*
 * Tests several older pieces: UpdateDialog as the main shell shows it, its download and install, a
 * forced update whose download fails, PrivacyDialog's links and buttons, X2C layout building, and
 * the push service's manifest entry. setUp starts the LegacyTestSupport backend and resets static
 * state before each test. tearDown closes windows left open, so dialogs from one test do not carry
 * into the next. Most steps are followed by idle or idleUntil because dialog display, downloads
 * and toasts finish on later loop passes. idleUntil reports whether its condition held within the
 * given time in milliseconds.
 */
package com.talvenex.tong.legacy;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.CustomUpdateBean;
import com.talvenex.tong.dialogs.PrivacyDialog;
import com.talvenex.tong.dialogs.UpdateDialog;
import com.talvenex.tong.modules.main.MainActivityV2;
import com.talvenex.tong.modules.login.SimpleWebActivity;
import com.talvenex.tong.utils.PushService;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idle;
import static com.talvenex.tong.legacy.LegacyTestSupport.idleUntil;
import static com.talvenex.tong.legacy.LegacyTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update prompt, the privacy consent sheet and the push service declaration; the X2C runtime. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDialogsTest {

    @Before
    public void setUp() {
        LegacyTestSupport.backend();
        LegacyTestSupport.resetStatics();
    }

    @After
    public void tearDown() {
        LegacyTestSupport.closeWindows();
    }

    /**
     * Returns the first UpdateDialog among the host's fragments, or null while none is attached
     * yet, so the polling conditions below can call it again and again.
     */
    private static UpdateDialog update(FragmentActivity host) {
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog) return (UpdateDialog) f;
        }
        return null;
    }

    @Test
    public void mainShellOffersTheNewVersionAndLaterClosesThePrompt() {
        FragmentActivity main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // The shell shows the prompt by itself after start. The wait covers both the fragment
        // being added and its view existing, since the checks read views from it.
        assertTrue(idleUntil(() -> update(main) != null && update(main).getView() != null, 10000));
        UpdateDialog dialog = update(main);
        android.view.View root = dialog.requireView();
        assertEquals("是否升级到1.2.0版本？", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1. 新增资讯快讯\n2. 修复已知问题", ((TextView) root.findViewById(R.id.tvContent)).getText().toString());
        // A non-forced update can be dismissed; the forced case below asserts the opposite.
        assertTrue(dialog.isCancelable());
        root.findViewById(R.id.tvCancel).performClick();
        idle(100);
        // Cancel dismisses the dialog, so it is no longer added to the manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void updatingDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        assertTrue(idleUntil(() -> update(main) != null && update(main).getView() != null, 10000));
        android.view.View root = update(main).requireView();
        Intent bind = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        // The download service is declared in its own process. Stripping the package name leaves
        // just the :filedownloader suffix to compare.
        assertEquals(":filedownloader", app().getPackageManager().getServiceInfo(bind.getComponent(), 0).processName.replace(app().getPackageName(), ""));
        // The downloader is bound before the update click, as in the failure test below.
        LegacyTestSupport.bindDownloader();
        root.findViewById(R.id.tvUpdate).performClick();
        // The file is expected in the shell's cache directory, named after the version.
        java.io.File apk = new java.io.File(main.getCacheDir(), "app-1.2.0.apk");
        // The dialog's progress bar reaching 100 marks the finished download; only then is the
        // file length checked.
        assertTrue(idleUntil(() -> ((android.widget.ProgressBar) root.findViewById(R.id.npb)).getProgress() == 100, 15000));
        assertTrue(apk.length() > 0);
        // The install screen is started through the application, so the application's shadow, not
        // the activity's, holds the intent.
        assertTrue(idleUntil(() -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null, 5000));
        Intent install = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedDownloadOfAForcedUpdateOffersNoWayToSkipIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomUpdateBean bean = new CustomUpdateBean();
        bean.setVersionName("1.2.0");
        // Status 2 makes the update forced, as the cancelable check below shows.
        bean.setUpdateStatus(2);
        // the download server cannot be reached
        bean.setDownloadUrl("http://127.0.0.1:1/app-1.2.0.apk");
        UpdateDialog dialog = UpdateDialog.newInstance(bean);
        // The dialog is shown on a plain FragmentActivity, so this test covers the dialog without
        // the shell's own update check.
        dialog.showDefault(host.getSupportFragmentManager());
        idle(100);
        android.view.View root = dialog.requireView();
        assertFalse(dialog.isCancelable());
        LegacyTestSupport.bindDownloader();
        root.findViewById(R.id.tvUpdate).performClick();
        assertTrue(idleUntil(() -> ShadowToast.getLatestToast() != null, 15000));
        assertEquals("下载失败，请重试...", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // After the failure, update stays visible for a retry while cancel and close stay hidden,
        // leaving no way to skip.
        assertEquals(android.view.View.VISIBLE, root.findViewById(R.id.tvUpdate).getVisibility());
        assertEquals(android.view.View.GONE, root.findViewById(R.id.tvCancel).getVisibility());
        assertEquals(android.view.View.GONE, root.findViewById(R.id.ivClose).getVisibility());
    }

    /**
     * The listener sets the shared array cell. The one-element array lets the lambda write a
     * result the test can read afterwards.
     */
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
        // The consent text carries clickable spans. The test expects two of them; the first opens
        // SimpleWebActivity with the service agreement url in its url extra.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(host.getString(R.string.service_html), open.getStringExtra("url"));
        dialog.requireView().findViewById(R.id.tvAgree).performClick();
        idle(100);
        assertTrue(agreed[0]);
        // Agreeing both calls the listener and dismisses the sheet; disagreeing below only
        // dismisses it.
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
        // For activity_createlive the call returns a view tree whose camera view is the
        // SrsCameraView class. fragment_photo takes the ordinary path and still yields its image
        // view.
        android.view.View built = com.torbedor.we.x2c.X2C.inflate(app(), R.layout.activity_createlive, null);
        assertTrue(built.findViewById(R.id.glsurfaceview_camera) instanceof net.ossrs.yasea.SrsCameraView);
        android.view.View inflated = com.torbedor.we.x2c.X2C.inflate(app(), R.layout.fragment_photo, null);
        assertTrue(inflated.findViewById(R.id.photo_image) instanceof android.widget.ImageView);
    }

    @Test
    public void pushServiceAnswersTheJPushAction() {
        // Limiting the intent to the app's own package means only its own services can match, and
        // the first match must be PushService.
        Intent action = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentServices(action, 0);
        assertEquals(PushService.class.getName(), found.get(0).serviceInfo.name);
        // Creating and then destroying the service checks that both lifecycle calls run without
        // throwing.
        Robolectric.buildService(PushService.class).create().destroy();
    }
}
