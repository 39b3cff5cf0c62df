/*
 * Shows a map screen with a side drawer, gets a device location fix, centres the map on it, and
 * routes taps to map controls, search, account actions and other screens. initData takes the map
 * from the view, sets up its UI and sets mapReady. It then either runs the full location flow
 * through getLocation or, if permission is already held, starts locating silently. getLocation
 * checks GPS and then permission through requestLocationPermission; a grant calls startLocation,
 * whose listener passes fixes to onLocationReceived. The shouldLocate flag lets only one fix per
 * request move the map. The drawer's user-name label follows the login data cached in CacheUtils
 * and is refreshed by login events from EventBus.
 */
package com.miverex.jjdt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.blankj.utilcode.util.SPUtils;
import com.miverex.jjdt.activity.AboutActivity;
import com.miverex.jjdt.activity.FeedbackActivity;
import com.miverex.jjdt.activity.MapViewModel;
import com.miverex.jjdt.activity.SearchActivity;
import com.miverex.jjdt.activity.ShareActivity;
import com.miverex.jjdt.activity.StreetViewListActivity;
import com.miverex.jjdt.activity.UserAgreementActivity;
import com.miverex.jjdt.activity.VRListActivity;
import com.miverex.jjdt.widget.MessageDialog;
import com.miverex.jjdt.base.BaseFragment;
import com.miverex.jjdt.base.MyApplication;
import com.miverex.jjdt.location.GeoCoder;
import com.miverex.jjdt.location.LocationPrefs;
import com.miverex.jjdt.dialog.DeleteAccountDialog;
import com.miverex.jjdt.dialog.LoginPromptDialog;
import com.miverex.jjdt.dialog.LoadingDialog;
import com.miverex.jjdt.databinding.FragmentMapBinding;
import com.miverex.jjdt.core.location.OrientationSensor;
import com.miverex.jjdt.core.location.SearchResultListener;
import com.miverex.jjdt.util.PermissionUtils;
import com.miverex.jjdt.util.GpsUtils;
import com.miverex.jjdt.util.ToastUtils;
import com.miverex.jjdt.map.model.PoiBean;
import com.miverex.jjdt.map.model.SearchType;
import com.miverex.wl.CacheUtils;
import com.miverex.wl.InterfaceManager.LoginInterface;
import com.miverex.wl.common.vo.LoginVO;
import com.miverex.wl.constants.FeatureEnum;
import com.miverex.wl.event.LoginEvent;
import com.miverex.wl.util.PublicUtil;
import com.miverex.wl.util.SharePreferenceUtils;
import com.yd.vista.R;
import com.yingyongduoduo.ad.config.AdConfig;
import com.yingyongduoduo.ad.utils.AdLabelHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 百度地图
 */
public class MapFragment extends BaseFragment<FragmentMapBinding, MapViewModel> implements View.OnClickListener,
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, SearchResultListener {
    /**
     * Map controller taken from the map view in initData; methods that use it without a null check
     * rely on initData having run first.
     */
    private BaiduMap baiduMap;
    /**
     * Replaced on every startLocation call; relocate and the return from app settings only restart
     * it when it already exists.
     */
    private LocationClient locationClient;
    private TextView userNameView;
    /**
     * Created on first use by showLoadingDialog, then reused; dismissed in onDestroyView if it is
     * still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set at the end of map setup in initData; until then getLocation returns without doing
     * anything.
     */
    public boolean mapReady; // 地图是否已就绪
    /**
     * Callback kept by getLocation so that the return from GPS settings (request 2001) can
     * continue the permission request with it.
     */
    private PermissionUtils.PermissionCallback locationCallback;
    private OrientationSensor orientationSensor;
    /**
     * Only the first fix that arrives while this is true is applied, and onLocationReceived clears
     * it at once. relocate and the return from app settings set it again.
     * requestLocationPermission also reads it.
     */
    private boolean shouldLocate = true; // 是否需要定位
    /**
     * Set after a valid fix; lets requestLocationPermission report a grant even when the
     * permission is permanently denied.
     */
    private boolean hasLocated; // 是否已定位
    /**
     * Makes the 8.95 zoom apply only to the first valid fix; later fixes move the centre and keep
     * the current zoom.
     */
    private boolean firstZoomPending = true; // 是否需要首次缩放
    /**
     * Latest sensor bearing, truncated to int. It stays -1 until the first reading and is used as
     * the marker direction for each new fix.
     */
    private int orientation = -1; // 传感器方向

    /**
     * Closes the start-edge drawer when it is visible, otherwise opens it.
     */
    private void toggleDrawer() {
        int mode = binding.drawer.getDrawerLockMode(GravityCompat.START);
        // A drawer locked open or closed is left as it is.
        if (binding.drawer.isDrawerVisible(GravityCompat.START) && mode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else if (mode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * An empty cached user name shows the login/register text and also triggers a config load; a
     * non-empty name is shown as it is.
     */
    private void updateUserName() {
        String userName = CacheUtils.getUserPassword().getUserName();
        userNameView.setText(TextUtils.isEmpty(userName) ? "登录/注册" : userName);
        if (TextUtils.isEmpty(userName)) {
            // 加载配置
            LoginInterface.loadConfigs();
        }
    }

    /**
     * shouldLocate is cleared before the fix is validated, so later callbacks are ignored until it
     * is set again, even when this fix turns out invalid. A fix with either coordinate equal to 0
     * or Double.MIN_VALUE only shows a toast.
     */
    private void onLocationReceived(BDLocation bdLocation) {
        if (shouldLocate) {
            shouldLocate = false;
            // 先判断位置信息是否有效
            if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 && bdLocation.getLatitude() != Double.MIN_VALUE
                    && bdLocation.getLongitude() != Double.MIN_VALUE) {
                // The fix is stored in preferences and in the app-wide location before the map
                // moves, so other screens see it right away.
                LocationPrefs.setLatitude(bdLocation.getLatitude());
                LocationPrefs.setLongitude(bdLocation.getLongitude());
                MyApplication.appLocation.setLatitude(bdLocation.getLatitude());
                MyApplication.appLocation.setLongitude(bdLocation.getLongitude());
                MyApplication.appLocation.setCity(bdLocation.getCity());
                // When the fix carries no city, a reverse geocode is started with this fragment as
                // its listener; setSearchResult then fills in the city.
                if (TextUtils.isEmpty(MyApplication.appLocation.getCity())) {
                    GeoCoder geoCoder = new GeoCoder(context);
                    geoCoder.reverseGeocode(MyApplication.appLocation.getLatitude(), MyApplication.appLocation.getLongitude(), 1, this);
                }
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                // A builder with no zoom set keeps the map's current zoom, so only the first valid
                // fix changes it.
                if (firstZoomPending) {
                    firstZoomPending = false;
                    builder.zoom(8.95f);
                }
                hasLocated = true;
                // Records in shared preferences that a location has been obtained.
                SharePreferenceUtils.put("IS_GET_LOCATION_PERMISSION", true);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // The marker uses the last sensor bearing (-1 before any reading) and the fix's
                // accuracy radius.
                MyLocationData locData = new MyLocationData.Builder().direction(orientation).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).accuracy(bdLocation.getRadius()).build();
                baiduMap.setMyLocationData(locData);
            } else {
                // 如果位置无效，显示提示信息
                Toast.makeText(rootView.getContext(), "无法获取到位置信息，请检查网络和定位是否打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Repeated calls while the dialog is showing do nothing.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(binding.mapView.getContext());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    /**
     * Reports the result of the location-permission check to the callback.
     */
    private void requestLocationPermission(PermissionUtils.PermissionCallback callback) {
        // When the permission is permanently denied and no fix is pending, the system prompt is
        // skipped. A fix obtained earlier counts as granted. Otherwise the callback is denied and
        // the dialog offering app settings under request code 9001 is shown.
        if (PermissionUtils.isPermanentlyDenied() && !shouldLocate) {
            if (hasLocated) {
                // 如果已定位过，则直接回调
                callback.onGranted();
            } else {
                callback.onDenied();
                MessageDialog.Builder builder = new MessageDialog.Builder(context, "权限手动设置", "请在权限设置中授予\"定位权限\"，否则该功能无法使用", "去设置");
                builder.setNegativeText("取消");
                builder.setListener(new MessageDialog.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 跳转应用程序详情页面
                        PermissionUtils.openAppSettings(MapFragment.this, 9001);
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            // 请求定位权限
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSIONS, PermissionUtils.LOCATION_PERMISSION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Locating starts before the caller's onGranted runs, so a caller such as
                    // relocate already finds a live client.
                    startLocation();
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                    callback.onDenied();
                }
            });
        }
    }

    /**
     * 初始化百度地图
     */
    private void initMapUi() {
        // 隐藏放大缩小按钮
        View child = binding.mapView.getChildAt(1);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls;
        // showZoomControls(false) then hides the built-in zoom buttons too.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        binding.mapView.showZoomControls(false);
        // 隐藏指南针
        baiduMap.getUiSettings().setCompassEnabled(false);
        // 设置缩放手势
        baiduMap.getUiSettings().setZoomGesturesEnabled(true);
        // Adds 25dp of padding on the left and 5dp at the bottom, converted to pixels for the
        // activity's screen density.
        baiduMap.setViewPadding(PublicUtil.dip2Px(getActivity(), 25), 0, 0, PublicUtil.dip2Px(getActivity(), 5));
        // 切换地图样式
        setMapType(2);
    }

    /**
     * Starts SearchActivity for a result under request code 999, passing the city search type and
     * the name of the calling screen.
     */
    private void openSearch() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", SearchType.CITY);
        bundle.putString("from", "MainActivity");
        Intent intent = new Intent(rootView.getContext(), SearchActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 999);
    }

    /**
     * 开始获取定位信息
     */
    private void startLocation() {
        try {
            // Each call stops the old LocationClient and builds a new one with its listener. The
            // map's location layer is configured here too.
            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位
            option.setCoorType("bd09ll");
            option.setOpenGps(true); // 打开gps
            // setOnceLocation(true) below asks for a single fix per start, so relocate and the
            // return from settings call start again to get a new fix.
            option.setScanSpan(60000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setOnceLocation(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);
            // 定位图层显示方式
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
            baiduMap.setMyLocationConfiguration(configuration);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A null fix is dropped without touching shouldLocate, so the next real fix is
                    // still applied.
                    if (bdLocation == null) {
                        return;
                    }
                    onLocationReceived(bdLocation);
                }
            });
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            // Any setup failure reaches the caller as an unchecked RuntimeException that wraps the
            // cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * userNameView must be looked up here before updateUserName fills it. Every drawer item and
     * the menu button are routed to onClick.
     */
    private void bindViews() {
        binding.drawer.setScrimColor(Color.parseColor("#4c000000"));
        binding.menu.setOnClickListener(this);
        userNameView = rootView.findViewById(R.id.tvUserName);
        rootView.findViewById(R.id.llPersonal).setOnClickListener(this);
        rootView.findViewById(R.id.llOtherSDK).setOnClickListener(this);
        rootView.findViewById(R.id.llFeedback).setOnClickListener(this);
        rootView.findViewById(R.id.llDeleteAccount).setOnClickListener(this);
        rootView.findViewById(R.id.llExit).setOnClickListener(this);
        rootView.findViewById(R.id.llPrivacy).setOnClickListener(this);
        rootView.findViewById(R.id.llUserAgreement).setOnClickListener(this);
        rootView.findViewById(R.id.llShare).setOnClickListener(this);
        rootView.findViewById(R.id.llAbout).setOnClickListener(this);
        userNameView.setOnClickListener(this);
        updateUserName();
    }

    private void reloadUserInfo() {
        updateUserName();
    }

    // 确认退出后清除登录信息
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Empty credentials and a fresh LoginVO make updateUserName show the login text and reload
        // configs.
        CacheUtils.setUserNamePassword("", "");
        CacheUtils.setLoginData(new LoginVO());
        updateUserName();
    }

    /**
     * 重定位
     */
    public void relocate() {
        // Sets shouldLocate again so the next fix re-centres the map, and meanwhile moves the map
        // at once to the last marker position if there is one. When no client exists nothing
        // moves, but shouldLocate stays true.
        shouldLocate = true;
        if (locationClient != null) {
            locationClient.start();
            if (baiduMap.getLocationData() != null) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude));
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * 切换地图类型
     */
    public void setMapType(int mapType) {
        // Passes the value straight to the map. The type button in onClick lowers it by one while
        // it is above 1 and wraps 1 (or lower) back to 2, giving 2 -> 1 -> 2.
        baiduMap.setMapType(mapType);
    }

    /**
     * 放大
     */
    public void zoomIn() {
        // Zooms in one step only while below the map's maximum zoom level.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        // Zooms out one step only while above the map's minimum zoom level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Hands the saved state to the map view; onSaveInstanceState writes the map state into the
        // same bundle.
        binding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so loginEvent only arrives while the
        // view exists.
        EventBus.getDefault().register(this);
        orientationSensor = new OrientationSensor(getActivity());
        orientationSensor.setOnOrientationListener(new OrientationSensor.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float bearing) {
                // The bearing is stored for the next fix. An existing marker is rebuilt with the
                // new direction, keeping its position and accuracy.
                orientation = (int) bearing;
                if (baiduMap != null && baiduMap.getLocationData() != null) {
                    MyLocationData locData = new MyLocationData.Builder().direction(bearing)
                            .latitude(baiduMap.getLocationData().latitude)
                            .longitude(baiduMap.getLocationData().longitude)
                            .accuracy(baiduMap.getLocationData().accuracy).build();
                    baiduMap.setMyLocationData(locData);
                }
            }
        });
        bindViews();
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.searchCard.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        // 广告标签
        binding.ivAdLabel.setVisibility(AdConfig.isAdEnabled() ? View.VISIBLE : View.GONE);
        binding.ivAdLabel.setText(AdLabelHelper.getLabel(context));
        rootView.findViewById(R.id.domestic_street_layout).setOnClickListener(this);
        rootView.findViewById(R.id.vr_layout).setOnClickListener(this);
        rootView.findViewById(R.id.global_street_layout).setOnClickListener(this);
    }

    /**
     * 获取定位
     */
    public void getLocation(PermissionUtils.PermissionCallback callback) {
        // Returns early until initData has set mapReady. On API 23 and above with GPS off, a
        // dialog offers location settings under request 2001, and neither button calls the
        // callback on this path. Otherwise the permission flow runs.
        if (!mapReady) {
            return;
        }
        locationCallback = callback;
        // 判断当前SDK版本及GPS是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !GpsUtils.isGpsEnabled(context)) {
            MessageDialog.Builder builder = new MessageDialog.Builder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");
            builder.setNegativeText("取消");
            builder.setListener(new MessageDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2001);
                }

                @Override
                public void onNegative() {
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            requestLocationPermission(callback);
        }
    }

    // ---------  start 页面初始化 ---------
    // 初始化
    @Override
    protected void initData() {
        // The map must be taken first, because the listeners, initMapUi and the later location
        // calls all use it.
        baiduMap = binding.mapView.getMap();
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setIndoorEnable(true);
        initMapUi();
        // Set before the getLocation call below, which would otherwise return at once.
        mapReady = true;
        // On first entry, with a channel other than the two listed values, the first-entry flag is
        // cleared and the full GPS and permission flow runs. In every other case locating starts
        // only if permission is already held; for example, a later launch without permission does
        // nothing.
        if (!PublicUtil.metadata(context, "UMENG_CHANNEL").equals("huawei")
                && !PublicUtil.metadata(context, "UMENG_CHANNEL").contains("vivo")
                && SPUtils.getInstance().getBoolean("IS_FIRST_IN_MAIN", true)) {
            // 判断是否是首次进入APP
            SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
            // 开启定位
            getLocation(new PermissionUtils.SimplePermissionCallback());
        } else {
            // 判断定位权限,直接定位
            if (PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSION)) {
                startLocation();
            }
        }
    }

    // 更换用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Delivered on the main thread, so the label can be updated directly.
        updateUserName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the GPS settings screen, the permission flow resumes with the stored callback, but
        // only if GPS is now on.
        if (requestCode == 2001) {
            // 处理GPS设置返回
            if (GpsUtils.isGpsEnabled(context)) {
                requestLocationPermission(locationCallback);
            }
        } else if (requestCode == 9001) {
            // 处理应用程序设置返回
            if (PermissionUtils.isPermanentlyDenied()) {
                // Setting shouldLocate here also makes the next requestLocationPermission call use
                // the system prompt path instead of the settings dialog.
                shouldLocate = true;
                if (locationClient != null) {
                    locationClient.start();
                }
            } else {
                // 权限已授予，执行相关操作
                if (PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSION)) {
                    // Permission granted in app settings is detected here, and locating starts
                    // with a new client.
                    startLocation();
                }
            }
        }
    }

    // ---------  end 页面初始化 ---------

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id not listed does nothing.
        int id = v.getId();
        if (id == R.id.ivZoomIn) {
            // 放大
            zoomIn();
        } else if (id == R.id.ivZoomOut) {
            // 缩小
            zoomOut();
        } else if (id == R.id.searchCard) {
            // Search opens only after the location flow grants permission; if the map is not ready
            // or permission is denied, it never opens.
            getLocation(new PermissionUtils.SimplePermissionCallback() {
                @Override
                public void onGranted() {
                    super.onGranted();
                    openSearch();
                }
            });
        } else if (id == R.id.ivMapType) {
            // 地图类型
            setMapType(baiduMap.getMapType() > 1 ? baiduMap.getMapType() - 1 : 2);
        } else if (id == R.id.btn_location) {
            // 重定位
            getLocation(new PermissionUtils.SimplePermissionCallback() {
                // Relocating also waits for a grant; requestLocationPermission has already started
                // a new client before this runs.
                @Override
                public void onGranted() {
                    super.onGranted();
                    relocate();
                }
            });
        } else if (id == R.id.menu) {
            // 菜单栏
            toggleDrawer();
        } else if (id == R.id.llPersonal) {
            // 个人信息
            UserAgreementActivity.startIntent(getContext(), 4);
        } else if (id == R.id.llOtherSDK) {
            // 第三方SDK
            UserAgreementActivity.startIntent(getContext(), 5);
        } else if (id == R.id.llFeedback) {
            // 意见反馈
            startActivity(new Intent(rootView.getContext(), FeedbackActivity.class));
        } else if (id == R.id.llDeleteAccount) {
            // 注销账号
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // Deleting the account needs a cached user name; without one only a toast is
                // shown.
                ToastUtils.showToast("请先登录");
                return;
            }
            DeleteAccountDialog dialog = new DeleteAccountDialog(rootView.getContext());
            // The label is refreshed after the delete dialog confirms.
            dialog.setOnConfirmListener(() -> {
                // 注销成功后刷新用户信息
                reloadUserInfo();
            });
            dialog.show();
        } else if (id == R.id.llExit) {
            // 退出账号登录
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // Logging out needs a cached user name; without one only a toast is shown.
                ToastUtils.showToast("请先登录");
                return;
            }
            // The positive button clears the login through onLogoutConfirmed; the negative button
            // does nothing.
            showConfirmDialog("退出提示", "是否退出账号登录", (dialog, which) -> onLogoutConfirmed(dialog, which), (dialog, which) -> {
            });
        } else if (id == R.id.llPrivacy) {
            // 隐私政策页面
            UserAgreementActivity.startIntent(getContext(), 2);
        } else if (id == R.id.llUserAgreement) {
            // 用户协议页面
            UserAgreementActivity.startIntent(getContext(), 1);
        } else if (id == R.id.llShare) {
            // 分享软件
            openActivity(ShareActivity.class);
        } else if (id == R.id.tvUserName) {
            // 登录注册
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // The login dialog opens only when no user is logged in; tapping the name while
                // logged in does nothing.
                LoginPromptDialog dialog = new LoginPromptDialog(rootView.getContext());
                dialog.setOnLoginListener(() -> updateUserName());
                dialog.show();
            }
        }  else if (id == R.id.llAbout) {
            // 关于
            openActivity(AboutActivity.class);
        } else if (id == R.id.domestic_street_layout) {
            // 国内街景
            StreetViewListActivity.start(getActivity(), 1);
        } else if (id == R.id.vr_layout) {
            // VR地图
            VRListActivity.start(getActivity());
        } else if (id == R.id.global_street_layout) {
            // 全球街景
            StreetViewListActivity.start(getActivity(), 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown turns off the location layer, stops the client, destroys the map view,
        // dismisses the dialog and unregisters from EventBus.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // When a move ends above zoom 17, and CacheUtils reports that payment is needed and the
        // MAP_VR feature cannot be used, the map animates back to zoom 14 and the loading dialog
        // opens. For example, a pinch to 18 returns to 14. A NumberFormatException from these
        // checks is swallowed.
        if (mapStatus.zoom > 17) {
            try {
                // 大于17且未付费，恢复
                if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
                    showLoadingDialog();
                }
            } catch (NumberFormatException error) {
            }
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onPause() {
        // Pauses the map view, the location layer and the sensor; onResume restarts the same
        // three. The sensor was created in initView.
        binding.mapView.onPause();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
        orientationSensor.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the map view's state to the bundle that onCreated later passes back to it.
        binding.mapView.onSaveInstanceState(outState);
    }

    // 接口的回调
    @Override
    public void setSearchResult(List<PoiBean> searchResult) {
        // Receives the reverse-geocode result and takes the city from its first entry, so it
        // expects at least one result. It then names the app location, sets its city and saves the
        // city.
        String city = searchResult.get(0).getCity();
        MyApplication.appLocation.setName("我的位置");
        MyApplication.appLocation.setCity(city);
        LocationPrefs.setCity(city);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onNoData(String message) {

    }

    @Override
    public void onShowData(String message) {

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Layout that BaseFragment inflates for this fragment.
        return R.layout.fragment_map;
    }

    @Override
    public void setSuggestCityList(List<CityInfo> suggestCityList) {
    }
}
