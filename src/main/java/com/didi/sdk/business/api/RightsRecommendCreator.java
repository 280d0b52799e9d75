/*
 * Parcelable creator for SetOnlineStatusResponse.RightsRecommend. createFromParcel hands the whole
 * parcel to RightsRecommend's parcel constructor, which does all the reading. newArray returns an
 * array of the given size whose slots are all null, as Parcelable requires.
 */
package com.didi.sdk.business.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RightsRecommend from its parcel.
 */
final class RightsRecommendCreator implements Parcelable.Creator<OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend> {
    @Override
    public OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend createFromParcel(Parcel in) {
        return new OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend(in);
    }

    @Override
    public OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend[] newArray(int size) {
        return new OnlineStateServiceProvider.SetOnlineStatusResponse.RightsRecommend[size];
    }
}
