/*
 * Declares a service class that has no fields or methods.
 */
package com.calrenex.yinbaohui.services;

public class LocationService {
}
