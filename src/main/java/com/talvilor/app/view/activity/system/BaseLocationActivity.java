/*
 * Base for screens that need a one-off position. initView creates a Baidu LocationClient,
 * registers the inner listener and sets its options. A subclass then calls startLocation, which
 * asks for location permissions and starts or repeats the request. Each fix reaches the listener,
 * which builds an address text and passes it with longitude and latitude to the subclass's
 * actionAfterLocation. The public city field is overwritten with each fix's city, and onDestroy
 * stops the client and drops it.
 */
package com.talvilor.app.view.activity.system;

import android.Manifest;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public abstract class BaseLocationActivity extends RxBaseActivity {
    //声明LocationClient类
    public LocationClient mLocationClient = null;
    /**
     * Created with the activity, so the same instance is registered in initView and unregistered
     * in onDestroy.
     */
    public BDLocationListener myListener = new MyLocationListener();
    public String city;


    @Override
    public void initView() {
        // A subclass that overrides initView without calling this version leaves the client null,
        // and startLocation then does nothing even when permission is granted.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数

        initLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备

        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系

        option.setScanSpan(0);
        //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps

        option.setLocationNotify(true);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”

        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);
        //可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死

        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        mLocationClient.setLocOption(option);


    }

    /**
     * Does nothing useful before initView has created the client. The grant result arrives
     * asynchronously, so the null check also covers a result that lands after onDestroy has
     * cleared the client.
     */
    protected void startLocation() {
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (mLocationClient != null) {
                        // A first call starts the client; later calls only ask the already started
                        // client for a fresh fix.
                        if (!mLocationClient.isStarted()) {
                            mLocationClient.start();
                        } else {
                            mLocationClient.requestLocation();
                        }
                    }
                } else {
                    ToastUtil.showMessage("权限获取失败");
                }
            }
        });

    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder();
            String address = location.getAddress().address;
            // city is stored on the activity even when null, so subclasses read the value from the
            // last fix.
            city = location.getAddress().city;
            String district = location.getAddress().district;
            String street = location.getAddress().street;
            String streetNumber = location.getAddress().streetNumber;

            // The parts are joined with no separator, and missing ones are skipped. City X,
            // district Y, street Z and number 5 give "XYZ5".
            sb.append(city == null ? "" : city);
            sb.append(district == null ? "" : district);
            sb.append(street == null ? "" : street);
            sb.append(streetNumber == null ? "" : streetNumber);

            // If none of the four parts exist, the SDK's full address string is tried instead; if
            // that is empty too, actionAfterLocation is not called for this fix.
            if (TextUtils.isNotEmpty(sb.toString())) {
                actionAfterLocation(sb.toString(), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            } else {
                String addrStr = location.getAddrStr();
                if (TextUtils.isNotEmpty(addrStr)) {
                    actionAfterLocation(addrStr, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));

                }

            }
        }


    }

    /**
     * Receives the address text and the coordinates as decimal strings made by String.valueOf.
     */
    public abstract void actionAfterLocation(String address, String lng, String lat);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            // Removes the same listener instance registered in initView. Nulling the client makes
            // a later permission result skip it.
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient = null;
        }
    }
}
