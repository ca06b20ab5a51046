package com.zs.easy.imgcompress.bean;

/**
 * Stand-in for EasyImgCompress's ErrorBean (com.zs.easy.imgcompress.bean), written from its
 * callers in this repo: a picture that could not be compressed, and why.
 */
public class ErrorBean {

    private final String errorImgPath;
    private final String errorMsg;

    public ErrorBean(String errorImgPath, String errorMsg) {
        this.errorImgPath = errorImgPath;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "ErrorBean{errorImgPath='" + errorImgPath + "', errorMsg='" + errorMsg + "'}";
    }
}
