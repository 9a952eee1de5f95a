/*
 * Checked exception with only a message; the provider test expects it to reach callers.
 */
package com.syveno.common.client.api;

public class CommonNoDriverInstanceFound extends Exception {

	private static final long serialVersionUID = 1L;

	public CommonNoDriverInstanceFound(String message) {
		super(message);
	}

}
