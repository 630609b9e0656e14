/*
 * Holds the fields of a user update, keyed for Gson: an avatar URL, a nickname, an old password
 * and an avatar File. It extends BaseObservable so that data binding can watch avatarFile, and it
 * travels through an Android Parcel.
 */
package com.prirara.tribe.android.model.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prirara.tribe.android.BR;

import java.io.File;

public class UpdateUserData extends BaseObservable implements Parcelable {

    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("oldPassword")
    public String oldPassword;
    @SerializedName("avatarFile")
    public File avatarFile;

    public UpdateUserData() {
    }

    /**
     * Reads the three strings and then the File, in the order writeToParcel writes them. The File
     * comes back through Java serialization and is cast back to File.
     */
    protected UpdateUserData(Parcel in) {
        this.avatarUrl = in.readString();
        this.nickName = in.readString();
        this.oldPassword = in.readString();
        this.avatarFile = (File) in.readSerializable();
    }

    public static final Creator<UpdateUserData> CREATOR = new Creator<UpdateUserData>() {
        @Override
        public UpdateUserData createFromParcel(Parcel source) {
            return new UpdateUserData(source);
        }

        @Override
        public UpdateUserData[] newArray(int size) {
            return new UpdateUserData[size];
        }
    };

    @Bindable
    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Use this setter rather than the public field, because only the setter calls
     * notifyPropertyChanged and so lets bound views refresh.
     */
    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
        notifyPropertyChanged(BR.avatarFile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.oldPassword);
        dest.writeSerializable(this.avatarFile);
    }
}
