/*
 * Robolectric tests that drive the splash MainActivity and the ad splash AdvertiseMentActivity
 * through the consent dialog, the launch image with its skip, a push deep link and a permission
 * denial, and check where each one routes. Before each test the backend is started and leftover
 * statics are cleared; after it, open windows are closed. Asynchronous work is awaited with
 * idleUntil, which advances the main looper in 100 ms steps until the condition holds or the
 * wall-clock timeout runs out. Routing is read with nextStarted, which consumes the intent it
 * returns, so each started activity can be asserted only once.
 */
package com.talvenex.tong.legacy;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.R;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.service.LocationService;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.ui.splash.AdvertiseMentActivity;
import com.talvenex.tong.ui.splash.MainActivity;
import com.talvenex.tong.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idleUntil;
import static com.talvenex.tong.legacy.LegacyTestSupport.nextStarted;
import static com.talvenex.tong.legacy.LegacyTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy splash (launch image, consent, login routing, push deep link) and the ad splash. */
@RunWith(RobolectricTestRunner.class)
public class LegacySplashTest {

    @Before
    public void setUp() {
        LegacyTestSupport.backend();
        // Runs before any screen is built, so that values left in Config, the launch throttle and
        // EventBus by earlier tests in the same JVM cannot change what the splash does here.
        LegacyTestSupport.resetStatics();
    }

    @After
    public void tearDown() {
        // Removing the decor views stops late image loads or responses from laying out this test's
        // screens during the next test.
        LegacyTestSupport.closeWindows();
    }

    @Test
    public void firstRunAsksConsentThenRoutesToLogin() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears after background work, so getLatestAlertDialog stays null until the
        // looper has run; 10 s is the ceiling.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // viewWithText searches the dialog's view tree depth-first for a TextView with exactly
        // this text and returns null if there is none, so a changed button label fails here with a
        // NullPointerException.
        viewWithText(consent.getWindow().getDecorView(), splash.getString(R.string.register_agree)).performClick();
        // Agreeing stores "2" under "isp"; the other splash tests preset this value so that no
        // dialog appears.
        assertEquals("2", Prefs.getString("isp", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        viewWithText(consent.getWindow().getDecorView(), splash.getString(R.string.cancel_operation)).performClick();
        // Refusing may finish the splash only after a looper turn, hence the polling rather than a
        // direct check.
        assertTrue(idleUntil(splash::isFinishing, 3000));
        assertNull(nextStarted(splash));
    }

    @Test
    public void launchImageStoredByTheLocationServiceShowsNextTimeWithASkip() {
        // With consent already stored, the splash goes straight on to routing.
        Prefs.putString("isp", "2");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(idleUntil(first::isFinishing, 10000));
        // Nothing is stored for a launch image on this run, so its container stays gone.
        assertEquals(View.GONE, first.findViewById(R.id.conad).getVisibility());
        assertEquals(LoginActivity.class.getName(), nextStarted(first));
        // the main tabs' location service preloads the announced image on its first fix
        Robolectric.buildActivity(MainTabsActivity.class).setup();
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        BDLocation fix = new BDLocation();
        fix.setCity("北京市");
        // Feeding a fix with a city lets the service handle its first location, which downloads
        // the announced image and sets the pref keyed by Config.downimgurl to "1"; the default "0"
        // keeps the wait going until then.
        LocationClient.setStandInPosition(fix);
        assertTrue(idleUntil(() -> Prefs.getString(Config.downimgurl, "0").equals("1"), 15000));
        // Destroying the service and clearing the position keeps later fixes away from other
        // tests.
        service.destroy();
        LocationClient.setStandInPosition(null);

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        View skip = next.findViewById(R.id.restart_skip_count_down);
        // The skip control only becomes visible once the stored image is found, so its appearance
        // shows that the second launch took the image branch.
        assertTrue(idleUntil(skip::isShown, 10000));
        assertTrue(idleUntil(() -> ((ImageView) next.findViewById(R.id.imagelaunch)).getDrawable() != null, 5000));
        assertTrue(((TextView) next.findViewById(R.id.start_skip_count_down)).getText().toString().endsWith(next.getString(R.string.jumpad)));
        skip.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(next));
        assertTrue(next.isFinishing());
        // the skipped count opens nothing a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(next));
    }

    @Test
    public void pushDeepLinkOpensTheNewsAndTheReturnGoesOnToLogin() {
        Prefs.putString("isp", "2");
        // The splash reads "type" and "newsid" and passes the id on as the "id" extra of
        // NewsDetailActivity, as checked below.
        Intent push = new Intent(app(), MainActivity.class).putExtra("type", 1).putExtra("newsid", "1001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        MainActivity splash = controller.get();
        // peekNextStartedActivity does not consume the intent, so the following
        // getNextStartedActivity still returns it.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("id"));
        // Pausing and resuming acts as the return from the news screen, after which the splash
        // continues to the login screen.
        controller.pause().resume();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void adSplashWithoutAnAdRoutesLikeTheSplash() {
        Prefs.putInt("iisinstall", 1);
        // With these five permissions granted the ad splash has nothing to request, and with no ad
        // available it finishes within 3 s.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        AdvertiseMentActivity ad = Robolectric.buildActivity(AdvertiseMentActivity.class).setup().get();
        assertTrue(idleUntil(ad::isFinishing, 3000));
        assertEquals(LoginActivity.class.getName(), nextStarted(ad));
    }

    @Test
    public void adSplashWithDeniedPermissionsStaysAndSaysWhy() {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AdvertiseMentActivity ad = Robolectric.buildActivity(AdvertiseMentActivity.class).setup().get();
        // The callback is called directly with request code 1 and -1, the PERMISSION_DENIED
        // result, as if the user had refused.
        ad.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        assertTrue(ShadowToast.getTextOfLatestToast().contains(ad.getString(R.string.adview_authority_error)));
        // The denial sends the user to this app's details page in the system settings instead of
        // finishing.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(ad).getNextStartedActivity().getAction());
        assertTrue(!ad.isFinishing());
    }
}
