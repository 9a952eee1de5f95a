/*
 * Checked exception with only a message; the provider test expects it to reach the caller.
 */
package com.syveno.common.client.api;

public class CommonMultipleDriverInstancesException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommonMultipleDriverInstancesException(String message) {
		super(message);
	}

}
