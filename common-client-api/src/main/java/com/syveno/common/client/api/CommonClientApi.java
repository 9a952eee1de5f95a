package com.syveno.common.client.api;

/**
 * A backend client, as returned by a CommonClientFactoryApi.
 */
public interface CommonClientApi {

}
