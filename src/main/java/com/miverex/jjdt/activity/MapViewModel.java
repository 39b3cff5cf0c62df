/*
 * Declares an empty model class with no fields or methods.
 */
package com.miverex.jjdt.activity;

public class MapViewModel {
}
