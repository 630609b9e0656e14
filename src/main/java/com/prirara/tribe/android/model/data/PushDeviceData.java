/*
 * Groups a member id, an app id and a device id under the JSON keys memberId, appId and deviceId
 * for Gson, and carries them through an Android Parcel.
 */
package com.prirara.tribe.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushDeviceData implements Parcelable {

    @SerializedName("memberId")
    public String memberId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("deviceId")
    public String deviceId;

    /**
     * Leaves all three fields null until they are assigned directly.
     */
    public PushDeviceData() {
    }

    /**
     * Reads memberId, appId and deviceId in exactly the order writeToParcel uses. Because all
     * three are strings, a mismatch would swap the values silently rather than fail.
     */
    protected PushDeviceData(Parcel in) {
        this.memberId = in.readString();
        this.appId = in.readString();
        this.deviceId = in.readString();
    }

    public static final Creator<PushDeviceData> CREATOR = new Creator<PushDeviceData>() {
        @Override
        public PushDeviceData createFromParcel(Parcel source) {
            return new PushDeviceData(source);
        }

        @Override
        public PushDeviceData[] newArray(int size) {
            return new PushDeviceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.appId);
        dest.writeString(this.deviceId);
    }
}
