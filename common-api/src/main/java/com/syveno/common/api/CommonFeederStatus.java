/*
 * Declares feeder status data that reports the loaded media level.
 */
package com.syveno.common.api;

public interface CommonFeederStatus extends CommonData {

	public abstract int getLoadedMediaLevel();

}
