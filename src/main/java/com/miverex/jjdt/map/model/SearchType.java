/*
 * One-constant enum of search kinds; tests expect CITY in the search intent.
 */
package com.miverex.jjdt.map.model;

public enum SearchType {
    CITY
}
