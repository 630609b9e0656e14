/*
 * Gson body for an image upload with file, fileType and fileName under the same keys; the
 * constructor sets all three at once.
 */
package com.prirara.tribe.android.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * file holds the image bytes as Base64 text.
 */
public class UploadImageData {

    @SerializedName("file")
    public String file;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("fileName")
    public String fileName;

    public UploadImageData(String file, String fileType, String fileName) {
        this.file = file;
        this.fileType = fileType;
        this.fileName = fileName;
    }
}
