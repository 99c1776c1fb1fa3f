/*
 * Exercises the main tabs screen, the older screens and the location service under Robolectric.
 * Each test signs in or presets stored preferences as it needs, builds activities or the service,
 * then waits and asserts on views, stored records, started intents, dialogs and EventBus posts. A
 * CityEvents subscriber is registered before every test and unregistered after it, so its list
 * holds only that test's location posts. Location fixes reach the service through the position set
 * on LocationClient by moveTo, which tearDown clears. Private fields of MyAlphaView are read by
 * reflection.
 */
package com.talvenex.tong.legacy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.service.LocationService;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.news.SearchNewsActivity;
import com.talvenex.tong.ui.person.PersonInfoAccountLogoutActivity;
import com.talvenex.tong.ui.person.PersonInfoAccountManageActivity;
import com.talvenex.tong.ui.person.PersonInfoEditActivity;
import com.talvenex.tong.ui.person.PersonInfoFeedBackActivity;
import com.talvenex.tong.ui.person.TongWebView;
import com.talvenex.tong.ui.register.RegisterSetPwdActivity;
import com.talvenex.tong.ui.splash.MainActivity;
import com.talvenex.tong.utils.AppDownloader;
import com.talvenex.tong.widgets.MyAlphaView;
import com.talvenex.tong.utils.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idle;
import static com.talvenex.tong.legacy.LegacyTestSupport.idleUntil;
import static com.talvenex.tong.legacy.LegacyTestSupport.nextStarted;
import static com.talvenex.tong.legacy.LegacyTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy main tabs, the legacy screen base and the background location (with the dark dialog). */
@RunWith(RobolectricTestRunner.class)
public class LegacyMainTabsTest {

    /**
     * Collects each location event posted on the default EventBus. Each test object has its own
     * instance, so the list starts empty for every test.
     */
    public static class CityEvents {
        final List<MainApplication.LocationEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MainApplication.LocationEvent e) {
            got.add(e);
        }
    }

    private final CityEvents events = new CityEvents();

    @Before
    public void setUp() {
        LegacyTestSupport.backend();
        LegacyTestSupport.resetStatics();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registered after the reset, so every post made in the test body is captured.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // The preset position is cleared so no fix carries into the next test.
        LocationClient.setStandInPosition(null);
        LegacyTestSupport.closeWindows();
    }

    @Test
    public void tabsOpenStartLocationAndRefreshTheSignedInUser() throws Exception {
        LegacyTestSupport.signIn();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        // The main pager holds four tabs.
        assertEquals(4, pager.getAdapter().getCount());
        // Building the tabs is expected to start the location service as the next started service.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Waits until the stored user record reads demo, meaning the signed-in user was refreshed,
        // before the person tab is checked.
        assertTrue(idleUntil(() -> "demo".equals(app().getDaoSession().getLocalUserDao().queryBuilder().list().get(0).getName()), 10000));
        tabs.findViewById(R.id.alphaperson).performClick();
        idle(300);
        TextView nickname = tabs.findViewById(R.id.person_user_nickname);
        assertEquals("demo", nickname.getText().toString());
        assertEquals("你好", ((TextView) tabs.findViewById(R.id.person_user_signature)).getText().toString());
        tabs.findViewById(R.id.alphaglobal).performClick();
        idle(300);
        assertEquals(2, pager.getCurrentItem());
        // Expects the empty-state view beside the global grid to be visible. If the grid's root
        // view were null, the ternary would give -1 and the assert would fail.
        assertEquals(android.view.View.VISIBLE, pager.findViewById(R.id.global_index_grid_view).getRootView() == null ? -1
                : ((android.view.View) pager.findViewById(R.id.global_index_grid_view).getParent()).findViewById(R.id.news_list_empty).getVisibility());
    }

    @Test
    public void personTabRowsOpenTheirScreensAndSignOut() throws Exception { // from the person tab
        LegacyTestSupport.signIn();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        tabs.findViewById(R.id.alphaperson).performClick();
        idle(300);
        assertEquals("v1.1.0", ((TextView) tabs.findViewById(R.id.person_app_version)).getText().toString());
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so both
        // must keep the same length and order.
        int[] rows = {R.id.person_cartview_round_container, R.id.person_btn_account_zhuxiao, R.id.person_btn_feedback,
                R.id.person_btn_change_pwd, R.id.person_check_privacy_info};
        Class<?>[] screens = {PersonInfoEditActivity.class, PersonInfoAccountLogoutActivity.class, PersonInfoFeedBackActivity.class,
                RegisterSetPwdActivity.class, TongWebView.class};
        for (int i = 0; i < rows.length; i++) {
            tabs.findViewById(rows[i]).performClick();
            // Each click is checked against the next started activity in turn, compared by class
            // name.
            assertEquals(screens[i].getName(), nextStarted(tabs));
        }
        tabs.findViewById(R.id.person_btn_account_manager).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        PersonInfoAccountManageActivity hub = Robolectric.buildActivity(PersonInfoAccountManageActivity.class, open).setup().get();
        TextView phone = hub.findViewById(R.id.text_personeditphone);
        // Once its data arrives, the account hub shows the phone number with its middle digits
        // masked.
        assertTrue(idleUntil(() -> "138****0000".equals(phone.getText().toString()), 10000));
        ((android.widget.CompoundButton) tabs.findViewById(R.id.switch_button)).setChecked(false);
        assertFalse(Config.yaoyiyaoflag);

        // After sign-out the nickname shows the not-signed-in text and the token is empty. The
        // account row then leads to login instead of the hub.
        tabs.findViewById(R.id.person_logout_cardview).performClick();
        assertEquals(tabs.getString(R.string.status_not_login), ((TextView) tabs.findViewById(R.id.person_user_nickname)).getText().toString());
        assertEquals("", Config.TOKEN);
        tabs.findViewById(R.id.person_btn_account_manager).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tabs));
    }

    @Test
    public void languageToggleTurnsTheTabBarEnglish() throws Exception {
        // Starting in Chinese means the toggle switches the language to English.
        Prefs.putString("language", "zh");
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        tabs.findViewById(R.id.alphaperson).performClick();
        idle(300);
        tabs.findViewById(R.id.person_btn_set_language).performClick();
        // The toggle restarts at MainActivity, so a new tabs screen is built to read the changed
        // labels.
        assertEquals(MainActivity.class.getName(), nextStarted(tabs));
        MainTabsActivity english = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // mText is read by reflection to get each tab's label.
        Field text = MyAlphaView.class.getDeclaredField("mText");
        text.setAccessible(true);
        assertEquals("News", text.get(english.findViewById(R.id.alphanews)));
        assertEquals("Global", text.get(english.findViewById(R.id.alphaglobal)));
    }

    @Test
    public void aTabRenamedAfterLayoutDrawsItsTextCentred() throws Exception {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        idle(300);
        MyAlphaView news = tabs.findViewById(R.id.alphanews);
        // The label is changed after the view has been laid out, which is the case under test.
        news.setText("Headlines");
        idle(300);
        Field bound = MyAlphaView.class.getDeclaredField("mTextBound");
        bound.setAccessible(true);
        android.graphics.Rect text = (android.graphics.Rect) bound.get(news);
        // Both the left and the top of the text bounds should be positive, so the new text sits
        // inside the view rather than at its origin.
        assertTrue(text.left > 0 && text.top > 0);
    }

    @Test
    public void updateNowOnTheLegacyPromptDownloadsAndInstalls() {
        AppDownloader.getInstance().setListener(null); // as on a fresh start
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LegacyTestSupport.bindDownloader();
        Robolectric.buildActivity(MainTabsActivity.class).setup();
        // Waits for a dialog whose decor holds the update-now button, which is found by its label.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即升级") != null, 10000));
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即升级").performClick();
        // Clicking it should end in an activity start for an APK, recognised by the
        // package-archive MIME type.
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        }, 15000));
    }

    @Test
    public void anotherUsersIdKeepsTheStoredHeader() throws Exception {
        LegacyTestSupport.signIn();
        LocalUser stale = app().getDaoSession().getLocalUserDao().queryBuilder().list().get(0);
        // Giving the stored user another uuid makes the stored record a different account from the
        // signed-in one.
        stale.setUuid("U10001");
        app().getDaoSession().getLocalUserDao().update(stale);
        Robolectric.buildActivity(MainTabsActivity.class).setup();
        idle(1500);
        // The stored name is expected to be left as it was.
        assertEquals("old name", app().getDaoSession().getLocalUserDao().queryBuilder().list().get(0).getName());
    }

    @Test
    public void legacyScreensFollowTheStoredLanguage() {
        Prefs.putString("language", "en");
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        // The stored en preference sets the locale of a screen built afterwards.
        assertEquals("en", search.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void shakingALegacyScreenOffersFeedback() {
        org.robolectric.android.controller.ActivityController<SearchNewsActivity> controller = Robolectric.buildActivity(SearchNewsActivity.class).create();
        SearchNewsActivity search = controller.get();
        ShadowSensorManager shadow = shadowOf((SensorManager) search.getSystemService(android.content.Context.SENSOR_SERVICE));
        // The accelerometer is added after create but before start and resume, so it already
        // exists when the screen becomes active.
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller.start().resume();
        // A resting reading comes first, then after a short idle a reading of 1000 on x, so the
        // change between the two is large.
        shake(shadow, 0f);
        idle(200);
        shake(shadow, 1000f);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(menu);
        viewWithText(menu.getWindow().getDecorView(), search.getString(R.string.shake_button1)).performClick();
        assertEquals(PersonInfoFeedBackActivity.class.getName(), nextStarted(search));
        // Config.number is expected to be 0 after the feedback choice.
        assertEquals(0, Config.number);
    }

    @Test
    public void tenQuickTapsOnTheGlobalTabShowThePushDeviceId() {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // A long idle first lets any start-up dialog appear, so before holds the last dialog ahead
        // of the taps.
        idle(3500);
        Dialog before = ShadowDialog.getLatestDialog();
        android.view.View global = tabs.findViewById(R.id.alphaglobal);
        // Nine taps must not show a new dialog; the tenth does.
        for (int i = 0; i < 9; i++) global.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        global.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotSame(before, shown);
        assertNotNull(viewWithText(shown.getWindow().getDecorView(), tabs.getString(R.string.info)));
        // The message text is selectable, so the shown id can be copied.
        assertTrue(((TextView) shown.findViewById(R.id.txt_msg)).isTextSelectable());
        viewWithText(shown.getWindow().getDecorView(), tabs.getString(R.string.confirm)).performClick();
        // Confirm dismisses the dialog.
        assertFalse(shown.isShowing());
    }

    @Test
    public void aFixInAnotherCityMakesTheNewsTabOfferTheSwitch() {
        // The saved city is Beijing, so a fix in Shanghai counts as another city.
        Prefs.putString("city_name", "北京");
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        idle(300);
        Dialog before = ShadowDialog.getLatestDialog();
        org.robolectric.android.controller.ServiceController<LocationService> service = locateIn("上海市", "黄浦区");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(before, prompt);
        // The prompt text is is_show, then the district, then is_show1.
        assertEquals(tabs.getString(R.string.is_show) + "黄浦区" + tabs.getString(R.string.is_show1),
                ((TextView) prompt.findViewById(R.id.txt_msg)).getText().toString());
        viewWithText(prompt.getWindow().getDecorView(), tabs.getString(R.string.switch_operation)).performClick();
        // Choosing to switch saves the district, not the city, as the new city name.
        assertEquals("黄浦区", Prefs.getString("city_name", ""));
        assertFalse(prompt.isShowing());
        // The service is destroyed before the test ends.
        service.destroy();
    }

    /** Starts the location service and lets it hear a fix in [city], [district]. */
    private static org.robolectric.android.controller.ServiceController<LocationService> locateIn(String city, String district) {
        // startCommand(0, 1) passes no flags and start id 1.
        org.robolectric.android.controller.ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        moveTo(city, district);
        return service;
    }

    /** The device now reports a fix in [city], [district]. */
    private static void moveTo(String city, String district) {
        // Only the city and the district are set on the fix.
        BDLocation fix = new BDLocation();
        fix.setCity(city);
        fix.setDistrict(district);
        LocationClient.setStandInPosition(fix);
        // A short idle lets the service react to the new position before the caller checks.
        idle(200);
    }

    private static void shake(ShadowSensorManager sm, float x) {
        // Each event carries x on the first axis and zero on the other two.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 0f, 0f}).build());
    }

    @Test
    public void locationInAnotherCityPostsTheCityChange() {
        Prefs.putString("city_name", "北京");
        org.robolectric.android.controller.ServiceController<LocationService> service = locateIn("上海市", "黄浦区");
        service.destroy();
        // Exactly one event is posted, carrying the district as its city, while Config.cityname
        // takes the city string as the fix gave it.
        assertEquals(1, events.got.size());
        assertEquals("黄浦区", events.got.get(0).getCity());
        assertEquals("上海市", Config.cityname);
    }

    @Test
    public void locationInTheSavedCityOrMutedTodayPostsNothing() {
        Prefs.putString("city_name", "杭州");
        // The saved 杭州 and the fix's 杭州市 are expected to count as the same city, so this fix posts
        // nothing.
        org.robolectric.android.controller.ServiceController<LocationService> service = locateIn("杭州市", "西湖区");
        // Next the saved city changes and the prompt is muted, stamped with the current time so
        // the mute applies to today.
        Prefs.putString("city_name", "北京");
        Prefs.putString("noshowlocation", "true");
        Prefs.putString("noshowdate", new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())));
        moveTo("上海市", "黄浦区");
        service.destroy();
        // Neither fix posts an event.
        assertTrue(events.got.isEmpty());
    }
}
