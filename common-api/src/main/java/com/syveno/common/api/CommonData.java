package com.syveno.common.api;

/**
 * Marker for the data types shared by the common API.
 */
public interface CommonData {

}
