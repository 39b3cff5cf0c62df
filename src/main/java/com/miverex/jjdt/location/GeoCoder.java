/*
 * Reverse geocodes a coordinate with Android's Geocoder and reports to a SearchResultListener on
 * the calling thread. Each returned address becomes a PoiBean with only its city set. No results,
 * a null list and an I/O failure all end in onNoData.
 */
package com.miverex.jjdt.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.miverex.jjdt.core.location.SearchResultListener;
import com.miverex.jjdt.map.model.PoiBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 逆地理编码
 */
public class GeoCoder {
    private final Geocoder geocoder;

    public GeoCoder(Context context) {
        geocoder = new Geocoder(context);
    }

    @SuppressWarnings("deprecation")
    public void reverseGeocode(double latitude, double longitude, int maxResults, SearchResultListener listener) {
        List<PoiBean> result = new ArrayList<>();
        try {
            // getFromLocation is synchronous, so this call blocks until the lookup returns.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
            if (addresses != null) {
                for (Address address : addresses) {
                    PoiBean poi = new PoiBean();
                    poi.setCity(address.getLocality());
                    result.add(poi);
                }
            }
        } catch (IOException e) {
        }
        // Addresses with a null locality still count as results here.
        if (result.isEmpty()) {
            listener.onNoData("未找到结果");
        } else {
            listener.setSearchResult(result);
        }
    }
}
