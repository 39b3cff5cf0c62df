/*
 * Robolectric tests that drive MainActivity, and so the map fragment it hosts, through clicks,
 * sensor events, permission answers and activity results. They assert on the map, stored
 * preferences, toasts and dialogs. setUp clears all preferences, resets the shared location and
 * adds an orientation sensor. Each test then calls start, which writes the first-start flag before
 * building the activity, and tearDown destroys whichever controller was built last. Helpers set
 * the last known GPS location, feed location permission answers straight to the fragment, and read
 * or animate the Baidu map's zoom.
 */
package com.miverex.jjdt.fragment;

import static android.content.pm.PackageManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.hardware.*;
import android.location.*;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.*;
import com.blankj.utilcode.util.SPUtils;
import com.miverex.jjdt.activity.*;
import com.miverex.jjdt.base.MyApplication;
import com.miverex.jjdt.dialog.LoadingDialog;
import com.miverex.jjdt.map.model.*;
import com.miverex.jjdt.util.PermissionUtils;
import com.miverex.wl.CacheUtils;
import com.miverex.wl.common.vo.LoginVO;
import com.miverex.wl.constants.FeatureEnum;
import com.miverex.wl.event.LoginEvent;
import com.yd.vista.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    /**
     * Added to the shadow sensor manager in setUp so that OrientationSensor finds it and turn can
     * send events through it.
     */
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州");
            return List.of(address);
        }
    }

    @Before
    public void setUp() {
        // clear(true) commits synchronously, so no preference leaks from one test into the next.
        SPUtils.getInstance().clear(true);
        // appLocation is static, so without this reset a city found in an earlier test would
        // survive into later ones.
        MyApplication.appLocation = new PoiBean();
        shadowOf(sensorManager).addSensor(sensor);
    }

    @After
    public void tearDown() {
        // Tests that destroyed one controller and built another leave the newer one here, so this
        // ends the latest activity.
        controller.pause().stop().destroy();
    }

    private void start(boolean firstStart) {
        // Written before the activity is built, so the first-start path, which asks for
        // permission, is decided from this value during setup.
        SPUtils.getInstance().put("IS_FIRST_IN_MAIN", firstStart);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void grant() {
        shadowOf(app).grantPermissions(PermissionUtils.LOCATION_PERMISSION);
    }

    /**
     * Only the latitude varies; the longitude is always 120 and the provider is always GPS.
     */
    private void fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(120);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void answerPermissions(int result) {
        // Calls the fragment directly rather than through the activity, with the same result for
        // both location permissions.
        activity.getFragmentManager().findFragmentById(android.R.id.content).onRequestPermissionsResult(
                PermissionUtils.PERMISSIONS, PermissionUtils.LOCATION_PERMISSION, new int[]{result, result});
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private BaiduMap map() {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /**
     * zoomTo(0) only reads the zoom; a positive value animates there first, and the returned zoom
     * then shows whether the map snapped back.
     */
    private float zoomTo(float zoom) {
        if (zoom > 0) {
            map().animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
        }
        return map().getMapStatus().zoom;
    }

    /**
     * Sends one orientation event whose values[0] is the bearing that OrientationSensor forwards.
     */
    private void turn(float bearing) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{bearing, 0, 0}).build());
    }

    private String userName() {
        return ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString();
    }

    /**
     * Idles the main looper so work posted by the button handler runs before the assertions.
     */
    private void confirmLatestAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Checks both the started component and the title that the screen's onCreate derives from that
     * same intent.
     */
    private void assertOpens(int id, Class<? extends Activity> screen, String title) {
        click(id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString());
    }

    @Test
    public void startShowsSatelliteMap() {
        start(false);
        assertEquals(2, map().getMapType());
        assertFalse(map().getUiSettings().isCompassEnabled());
        assertTrue(map().getUiSettings().isZoomGesturesEnabled());
    }

    @Test
    public void zoomButtonsStopAtTheLimits() {
        start(false);
        SPUtils.getInstance().put(CacheUtils.NEED_PAY, "0");
        click(R.id.ivZoomIn);
        assertEquals(13, zoomTo(0), 0);
        click(R.id.ivZoomOut);
        assertEquals(12, zoomTo(0), 0);
        zoomTo(21);
        click(R.id.ivZoomIn);
        assertEquals(21, zoomTo(0), 0);
        zoomTo(4);
        click(R.id.ivZoomOut);
        assertEquals(4, zoomTo(0), 0);
    }

    @Test
    public void mapTypeButtonToggles() {
        start(false);
        click(R.id.ivMapType);
        assertEquals(1, map().getMapType());
        click(R.id.ivMapType);
        assertEquals(2, map().getMapType());
    }

    @Test
    public void menuOpensAndClosesDrawer() {
        start(false);
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        for (boolean open : new boolean[]{true, false}) {
            click(R.id.menu);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll();
            shadowOf(getMainLooper()).idle();
            assertEquals(open, drawer.isDrawerVisible(GravityCompat.START));
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void firstStartAsksPermissionThenLocates() {
        fix(30);
        start(true);
        assertEquals(ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        grant();
        answerPermissions(PERMISSION_GRANTED);
        assertEquals(8.95f, zoomTo(0), 0);
        assertEquals(30, map().getMapStatus().target.latitude, 0);
        assertEquals(30, map().getLocationData().latitude, 0);
        assertEquals("30.0", SPUtils.getInstance().getString("LOCATION_LATITUDE"));
        assertTrue(SPUtils.getInstance().getBoolean("IS_GET_LOCATION_PERMISSION"));
        assertEquals("杭州", MyApplication.appLocation.getCity());
    }

    @Test
    public void laterStartLocatesOnlyWithPermission() {
        fix(30);
        start(false);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(map().getLocationData());
        // Destroys the first activity so that the second start builds a fresh one that sees the
        // new location and the granted permission.
        controller.pause().stop().destroy();
        fix(0);
        grant();
        start(false);
        // With permission but a last location at latitude 0, no location point is set and the
        // error toast appears instead.
        assertNull(map().getLocationData());
        assertEquals("无法获取到位置信息，请检查网络和定位是否打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOffOffersSettingsThenGoesOn() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start(true);
        confirmLatestAlert();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(2001, settings.requestCode);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        grant();
        fix(30);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(30, map().getLocationData().latitude, 0);
    }

    @Test
    public void permanentlyDeniedOffersAppSettings() {
        grant();
        start(false);
        shadowOf(app).denyPermissions(PermissionUtils.LOCATION_PERMISSION);
        answerPermissions(PERMISSION_DENIED);
        click(R.id.btn_location);
        confirmLatestAlert();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(9001, settings.requestCode);
        // No permission request was started alongside the settings page.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Clearing the configuration lets the next assertion show that returning from settings
        // sets it again.
        map().setMyLocationConfiguration(null);
        grant();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertNotNull(map().getLocationConfiguration());
    }

    @Test
    public void relocateKeepsZoomAndMovesToNewFix() {
        grant();
        fix(30);
        start(false);
        click(R.id.ivZoomIn);
        fix(31);
        click(R.id.btn_location);
        assertEquals(9.95f, zoomTo(0), 0.001);
        assertEquals(31, map().getMapStatus().target.latitude, 0);
        controller.recreate();
        // After recreate only one location listener remains, so the old fragment released its own.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
    }

    @Test
    public void searchCardOpensCitySearch() {
        grant();
        start(false);
        click(R.id.searchCard);
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(999, search.requestCode);
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(SearchType.CITY, search.intent.getSerializableExtra("type"));
        assertEquals("MainActivity", search.intent.getStringExtra("from"));
    }

    @Test
    public void headingTurnsLocationPoint() {
        start(false);
        turn(90.7f);
        assertNull(map().getLocationData());
        grant();
        fix(30);
        click(R.id.btn_location);
        assertEquals(90, map().getLocationData().direction, 0);
        turn(180.5f);
        assertEquals(180.5f, map().getLocationData().direction, 0);
    }

    @Test
    public void loginShowsUserName() {
        start(false);
        assertEquals("登录/注册", userName());
        assertTrue(SPUtils.getInstance().contains(CacheUtils.NEED_PAY));
        click(R.id.tvUserName);
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.etName)).setText("zhang");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("zhang", userName());
        CacheUtils.setUserNamePassword("li", "pw");
        EventBus.getDefault().post(new LoginEvent());
        assertEquals("li", userName());
    }

    @Test
    public void logoutAndDeleteNeedLogin() {
        start(false);
        for (int id : new int[]{R.id.llExit, R.id.llDeleteAccount}) {
            ShadowToast.reset();
            click(id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logoutClearsLogin() {
        CacheUtils.setUserNamePassword("zhang", "secret");
        start(false);
        click(R.id.llExit);
        confirmLatestAlert();
        assertEquals("登录/注册", userName());
        assertEquals("", SPUtils.getInstance().getString("PASSWORD"));
    }

    @Test
    public void deleteAccountLogsOut() {
        CacheUtils.setUserNamePassword("zhang", "secret");
        start(false);
        click(R.id.llDeleteAccount);
        confirmLatestAlert();
        assertEquals("登录/注册", userName());
    }

    @Test
    public void drawerAndStreetPagesOpenTheirScreens() {
        start(false);
        assertOpens(R.id.llUserAgreement, UserAgreementActivity.class, "用户协议");
        assertOpens(R.id.llPrivacy, UserAgreementActivity.class, "隐私政策");
        assertOpens(R.id.llPersonal, UserAgreementActivity.class, "个人信息");
        assertOpens(R.id.llOtherSDK, UserAgreementActivity.class, "第三方SDK");
        assertOpens(R.id.llFeedback, FeedbackActivity.class, "意见反馈");
        assertOpens(R.id.llShare, ShareActivity.class, "分享软件");
        assertOpens(R.id.llAbout, AboutActivity.class, "关于");
        assertOpens(R.id.domestic_street_layout, StreetViewListActivity.class, "国内街景");
        assertOpens(R.id.global_street_layout, StreetViewListActivity.class, "全球街景");
        assertOpens(R.id.vr_layout, VRListActivity.class, "VR地图");
    }

    @Test
    public void payWallSnapsBackOnce() {
        start(false);
        zoomTo(18);
        assertEquals(14, zoomTo(18), 0);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).count());
    }

    @Test
    public void payWallLetsBoughtOrUnreadableConfigZoom() {
        start(false);
        LoginVO bought = new LoginVO();
        bought.getFeatures().add(FeatureEnum.MAP_VR.name());
        CacheUtils.setLoginData(bought);
        assertEquals(18, zoomTo(18), 0);
        CacheUtils.setLoginData(new LoginVO());
        SPUtils.getInstance().put(CacheUtils.NEED_PAY, "x");
        assertEquals(19, zoomTo(19), 0);
    }

    @Test
    public void adLabelHiddenWhileAdsAreOff() {
        start(false);
        TextView label = activity.findViewById(R.id.ivAdLabel);
        assertEquals(View.GONE, label.getVisibility());
        assertEquals("广告", label.getText().toString());
    }

    @Test
    public void lifecycleSwitchesLayerAndReleasesView() {
        start(false);
        controller.pause();
        assertFalse(map().isMyLocationEnabled());
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        controller.resume();
        assertTrue(map().isMyLocationEnabled());
        assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
        zoomTo(18);
        Dialog loading = ShadowDialog.getLatestDialog();
        Object fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        MapView mapView = activity.findViewById(R.id.mapView);
        controller.recreate();
        activity = controller.get();
        assertEquals(14, zoomTo(0), 0);
        assertFalse(loading.isShowing());
        assertNull(mapView.getMap());
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
