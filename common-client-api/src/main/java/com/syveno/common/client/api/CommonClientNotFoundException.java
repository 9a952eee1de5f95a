/*
 * Checked exception with only a message; the provider test expects it when no factory gives a
 * client.
 */
package com.syveno.common.client.api;

public class CommonClientNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommonClientNotFoundException(String message) {
		super(message);
	}

}
