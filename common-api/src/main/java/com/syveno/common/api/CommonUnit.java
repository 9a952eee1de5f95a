package com.syveno.common.api;

/**
 * Length units, each knowing its size in micrometres, the native unit of sheet and roll widths.
 */
public enum CommonUnit {

	/**
	 * Factors are exact: 25400 micrometres per inch keeps inch sizes whole numbers.
	 */
	Micrometer(1),
	Millimeter(1000),
	Inch(25400);

	private CommonUnit(int micrometers) {
		this.micrometers = micrometers;
	}

	public int getMicrometers() {
		return micrometers;
	}

	private final int micrometers;

}
