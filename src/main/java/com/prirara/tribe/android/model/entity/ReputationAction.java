/*
 * Carries a single count of reputation earned, parsed by Gson from "reputationEarned" and
 * parcelled as one int. writeToParcel and the parcel constructor therefore have only that one
 * value to keep in order.
 */
package com.prirara.tribe.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReputationAction implements Parcelable {
    @SerializedName("reputationEarned")
    public int reputationEarned;

    public ReputationAction() {
    }

    protected ReputationAction(Parcel in) {
        // If the JSON key is missing, the field keeps its default of 0, which is then parcelled
        // and read back as 0.
        this.reputationEarned = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reputationEarned);
    }

    public static final Parcelable.Creator<ReputationAction> CREATOR = new Parcelable.Creator<ReputationAction>() {
        @Override
        public ReputationAction createFromParcel(Parcel source) {
            return new ReputationAction(source);
        }

        @Override
        public ReputationAction[] newArray(int size) {
            return new ReputationAction[size];
        }
    };
}
