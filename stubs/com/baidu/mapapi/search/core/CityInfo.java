// Stand-in for the map SDK (not served): a suggested city of a search.
package com.baidu.mapapi.search.core;

public class CityInfo {
}
