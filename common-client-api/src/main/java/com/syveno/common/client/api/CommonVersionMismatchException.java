/*
 * Checked exception with only a message; the provider test expects it to reach the caller.
 */
package com.syveno.common.client.api;

public class CommonVersionMismatchException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommonVersionMismatchException(String message) {
		super(message);
	}

}
