package com.zs.easy.imgcompress.listener;

import com.zs.easy.imgcompress.bean.ErrorBean;

import java.io.File;
import java.util.List;

/**
 * Stand-in for EasyImgCompress's OnCompressMultiplePicsListener (com.zs.easy.imgcompress.listener),
 * written from its callers in this repo: progress of a multi-picture compression, on the main
 * thread.
 */
public interface OnCompressMultiplePicsListener {

    /** Compression begins. */
    void onStart();

    /** Every picture was compressed; the files are in input order. */
    void onSuccess(List<File> successFiles);

    /** At least one picture failed; the others are in successFiles, in input order. */
    void onHasError(List<File> successFiles, List<ErrorBean> errorFiles);
}
