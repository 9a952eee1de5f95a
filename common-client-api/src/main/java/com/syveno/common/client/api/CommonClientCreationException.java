package com.syveno.common.client.api;

/**
 * Thrown by a factory that could not create its client, with the reason why.
 */
public class CommonClientCreationException extends Exception {

	/**
	 * RestartForHttps is passed to the caller; ServerUnreachable lets the provider try the next
	 * factory.
	 */
	public enum Reason {
		RestartForHttps, ServerUnreachable
	}

	private static final long serialVersionUID = 1L;

	private final Reason reason;

	/**
	 * A null reason counts as not RestartForHttps, so the provider skips that factory instead of
	 * rethrowing it.
	 */
	public CommonClientCreationException(String message, Reason reason) {
		super(message);
		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}

}
