/*
 * Response entity for cumulative live-stream data: one set of totals plus a list of per-round
 * entries, all nested in a data object that implements Parcelable so it can be passed between
 * Android components. Each Parcelable here writes its fields in writeToParcel and reads them back
 * in its Parcel constructor in the same order and with the same types. Android rebuilds instances
 * through the CREATOR fields. Reordering, adding or removing a field on only one side shifts every
 * later read, so all fields after it come back wrong.
 */
package com.rallerel.liveanchor.http.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

/**
 * 累计直播数据返回实体
 */
public class TotalLiveStaticsResp extends BaseJsonResp{
    /**
     * Not Parcelable itself; only the nested DataEntity carries parcel support.
     */
    public DataEntity data;

    public static class DataEntity implements Parcelable {
        public TotalInfo total;
        public String list;
        public List<ListInfo> staticsList;

        /**
         * Reads back in the order writeToParcel wrote: the totals object, then the string, then
         * the typed list. The list is rebuilt element by element through ListInfo.CREATOR.
         */
        protected DataEntity(Parcel in) {
            total = in.readParcelable(TotalInfo.class.getClassLoader());
            list = in.readString();
            staticsList = in.createTypedArrayList(ListInfo.CREATOR);
        }


        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also stores the class name, which is why the constructor passes
            // TotalInfo's class loader to readParcelable.
            dest.writeParcelable(total, flags);
            dest.writeString(list);
            // writeTypedList writes a length followed by each element without class names,
            // matching createTypedArrayList on the read side.
            dest.writeTypedList(staticsList);
        }

        /**
         * Empty constructor for building an instance without a Parcel; all three fields start as
         * null.
         */
        public DataEntity() {
        }
    }

    public static class TotalInfo implements Parcelable {
        public int round;
        public int viewNum;
        public int msgNum;
        public int creditNum;
        public int fansNum;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five ints in the order round, viewNum, msgNum, creditNum, fansNum, which the Parcel
            // constructor below must read in the same order.
            dest.writeInt(round);
            dest.writeInt(viewNum);
            dest.writeInt(msgNum);
            dest.writeInt(creditNum);
            dest.writeInt(fansNum);
        }

        public TotalInfo() {
        }

        public static final Parcelable.Creator<TotalInfo> CREATOR = new Parcelable.Creator<TotalInfo>() {

            @Override
            public TotalInfo createFromParcel(Parcel source) {
                return new TotalInfo(source);
            }

            @Override
            public TotalInfo[] newArray(int size) {
                return new TotalInfo[size];
            }
        };

        protected TotalInfo(Parcel in) {
            round = in.readInt();
            viewNum = in.readInt();
            msgNum = in.readInt();
            creditNum = in.readInt();
            fansNum = in.readInt();
        }
    }

    public static class ListInfo implements Parcelable{
        public  String roundName;
        public String roomId;
        public String startPlayTime;
        public String endPlayTime;
        public String duration;
        public int applyId;
        public int viewNum;
        public int msgNum;
        public int creditNum;
        public int fansNum;
        public boolean isDateVisible;
        public int no;
        public String  date;

        public ListInfo() {
        }

        /**
         * Thirteen fields read in write order: five strings, five ints, the flag byte, one int and
         * a trailing string.
         */
        protected ListInfo(Parcel in) {
            roundName = in.readString();
            roomId = in.readString();
            startPlayTime = in.readString();
            endPlayTime = in.readString();
            duration = in.readString();
            applyId = in.readInt();
            viewNum = in.readInt();
            msgNum = in.readInt();
            creditNum = in.readInt();
            fansNum = in.readInt();
            isDateVisible = in.readByte()!=0;
            no = in.readInt();
            date = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roundName);
            dest.writeString(roomId);
            dest.writeString(startPlayTime);
            dest.writeString(endPlayTime);
            dest.writeString(duration);
            dest.writeInt(applyId);
            dest.writeInt(viewNum);
            dest.writeInt(msgNum);
            dest.writeInt(creditNum);
            dest.writeInt(fansNum);
            // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats
            // any non-zero byte as true.
            dest.writeByte((byte) (isDateVisible? 1:0));
            dest.writeInt(no);
            dest.writeString(date);
        }

        public static final Creator<ListInfo> CREATOR = new Creator<ListInfo>() {
            @Override
            public ListInfo createFromParcel(Parcel in) {
                return new ListInfo(in);
            }

            @Override
            public ListInfo[] newArray(int size) {
                return new ListInfo[size];
            }
        };
    }

}
