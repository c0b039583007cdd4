package com.dorrarix.liandu.mvp.model.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

public class BaseJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void successEnvelopeCarriesDataAndServerTime() {
        BaseJson<CollectResult> json = gson.fromJson(
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"isCollect\":true},\"sysTime\":1700000000123}",
                new TypeToken<BaseJson<CollectResult>>() {}.getType());
        assertTrue(json.isSuccess());
        assertFalse(json.isError());
        assertTrue(json.getData().isCollect());
        assertEquals(1700000000123L, json.getSysTime());
    }

    @Test
    public void failureEnvelopesAreNotSuccess() {
        BaseJson<?> rejected = gson.fromJson("{\"code\":400,\"msg\":\"bad text\"}", BaseJson.class);
        assertFalse(rejected.isSuccess());
        assertTrue(rejected.isError());
        assertEquals("bad text", rejected.getMsg());

        BaseJson<?> voted = gson.fromJson("{\"code\":400100,\"msg\":\"voted\",\"data\":null}", BaseJson.class);
        assertFalse(voted.isSuccess());
        assertFalse(voted.isError());
        assertEquals(400100, voted.getCode());
        assertNull(voted.getData());
    }
}
