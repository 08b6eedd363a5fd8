/*
 * Describes a request that sends caller-supplied body bytes and a parameter map to one fixed
 * endpoint URL, with no extra headers.
 */
package com.amap.api.cache;

import java.util.Map;

public final class DeviceRequest extends BaseRequest {
    private Map<String, String> params;
    private byte[] entityBytes;

    public DeviceRequest(byte[] entityBytes, Map<String, String> map) {
        this.entityBytes = entityBytes;
        this.params = map;
    }

    @Override
    public final byte[] getEntityBytes() {
        return this.entityBytes;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final Map<String, String> getRequestHead() {
        // Null means no custom headers are added, so code that reads getRequestHead has to accept
        // null.
        return null;
    }

    @Override
    public final String getURL() {
        return "https://device-id.example/ws/device/adius";
    }
}
