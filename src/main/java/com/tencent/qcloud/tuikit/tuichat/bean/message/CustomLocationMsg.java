/*
 * Same parsing as the exchange message, here for a place. The UTF-8 JSON payload is parsed into a
 * throwaway instance whose desc and coordinates are copied onto this bean, and desc becomes the
 * conversation text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 位置消息（businessID "send_location"）。The bean is also the message's JSON payload:
 * {version, businessID, desc, longitude, latitude}. CustomLocationMsgHolder shows it.
 */
public class CustomLocationMsg extends TUIMessageBean {

    private int version;
    private String businessID;
    /**
     * The address text.
     */
    private String desc;
    private double longitude;
    private double latitude;

    /**
     * Fills this bean from the message's JSON payload.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
        // Without a custom element or data, the bean keeps its previous values.
        if (elem == null || elem.getData() == null) {
            return;
        }
        // Keys absent from the JSON give a null desc and 0.0 coordinates, which overwrite earlier
        // values; a point at 0.0, 0.0 then looks the same as a missing one.
        CustomLocationMsg payload = new Gson().fromJson(new String(elem.getData(), StandardCharsets.UTF_8), CustomLocationMsg.class);
        if (payload == null) {
            return;
        }
        version = payload.version;
        businessID = payload.businessID;
        desc = payload.desc;
        longitude = payload.longitude;
        latitude = payload.latitude;
    }

    @Override
    public String onGetDisplayString() {
        // Falls back to "[位置]" when no address text arrived, so the list still shows something.
        return desc == null ? "[位置]" : desc;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
