/*
 * Callbacks for a place lookup: a POI list, plain messages, an empty-result notice, data notices
 * and suggested cities; GeoCoder calls setSearchResult or onNoData.
 */
package com.miverex.jjdt.core.location;

import com.baidu.mapapi.search.core.CityInfo;
import com.miverex.jjdt.map.model.PoiBean;

import java.util.List;

public interface SearchResultListener {
    void setSearchResult(List<PoiBean> searchResult);

    void onMessage(String message);

    void onNoData(String message);

    void onShowData(String message);

    void setSuggestCityList(List<CityInfo> suggestCityList);
}
