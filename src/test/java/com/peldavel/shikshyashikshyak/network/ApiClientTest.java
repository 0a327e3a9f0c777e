package com.peldavel.shikshyashikshyak.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavel.shikshyashikshyak.StandInTest;

import org.json.JSONObject;
import org.junit.Test;

import retrofit2.Response;

import okhttp3.ResponseBody;

public class ApiClientTest extends StandInTest {

    @Test
    public void theSettingPointsTheClientsAtTheStandIn() throws Exception {
        assertEquals(server.baseUrl() + "/core/api/v2/", ApiClient.resolve("https://api.example/core/api/v2/"));

        Response<ResponseBody> ok = ApiServices.coreApiV2().login("101", PHONE, "true", PASSWORD, "", "device").execute();
        assertTrue(ok.isSuccessful());
        JSONObject body = new JSONObject(ok.body().string());
        assertEquals("success", body.getString("message"));
        assertFalse(body.getString("token").isEmpty());

        Response<ResponseBody> refused = ApiServices.coreApiV2().login("101", PHONE, "true", "wrong-password", "", "device").execute();
        assertEquals(401, refused.code());
    }
}
