/*
 * Models the anchor page response and makes its payload Parcelable, so it can travel through
 * Android Bundles and Intents. DataEntity embeds TabInfo, a list of AuthInfo and a StickerInfo,
 * and each of these types writes its fields to a Parcel and reads them back in a constructor
 * reached through its CREATOR. A Parcel is read strictly in the order it was written, so each
 * writeToParcel and its Parcel constructor must list the same fields, with the same types, in the
 * same order.
 */
package com.rallerel.liveanchor.http.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.List;

/**
 * 描述：  主播页面信息返回类
 */
public class AnchorDetailResp extends BaseJsonResp{

    /**
     * Payload of the response; stays null unless the response sets it.
     */
    public DataEntity data;

    /**
     * All twenty-six fields below take part in parcelling, so a new field has to be added to both
     * writeToParcel and the Parcel constructor at matching positions.
     */
    public static class DataEntity implements Parcelable {
        public TabInfo tab;
        public List<AuthInfo> authTitles;
        public String cornerIcon;
        public String roomTitle;
        public String nicknameColor;
        public String cornerName;
        public int id;
        public int fans;
        public String nickName;
        public int liveStatus;
        public boolean isFollowed;
        public String roomPic;
        public int follow;
        public String photo;
        public int fautuan;
        public String uid;
        public String preRoomId;
        public String nextRoomId;
        public String backgroudPic;
        public String playUrlRtmp;
        public String playUrlFlv;
        public String playUrlHls;
        /**
         * Sticker placement, written with writeParcelable, so it may be null.
         */
        public StickerInfo paste;
        public int applyId;

        public int ugcLevel;//用户等级
        public String levelName;//等级名称

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the format DataEntity(Parcel) reads; for example id goes first as
            // an int and applyId goes last.
            dest.writeInt(this.id);
            dest.writeString(this.backgroudPic);
            dest.writeString(this.cornerIcon);
            dest.writeString(this.cornerName);
            dest.writeInt(this.fans);
            dest.writeInt(this.fautuan);
            dest.writeInt(this.follow);
            // The boolean goes out as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
            dest.writeInt(this.ugcLevel);
            dest.writeString(this.levelName);
            dest.writeString(this.nickName);
            dest.writeString(this.nicknameColor);
            dest.writeString(this.photo);
            dest.writeString(this.uid);
            // Elements are written through AuthInfo.writeToParcel; a null list is recorded as such
            // and read back as null.
            dest.writeTypedList(this.authTitles);
            // writeParcelable records the class name before the fields, so the reader needs a
            // class loader and a null value round-trips.
            dest.writeParcelable(this.tab, flags);
            dest.writeString(this.playUrlRtmp);
            dest.writeString(this.playUrlFlv);
            dest.writeString(this.playUrlHls);
            dest.writeString(this.preRoomId);
            dest.writeString(this.nextRoomId);
            dest.writeInt(this.liveStatus);
            dest.writeParcelable(this.paste, flags);
            dest.writeString(this.roomPic);
            dest.writeString(this.roomTitle);
            dest.writeInt(this.applyId);
        }

        /**
         * Empty constructor, used whenever an instance is created without a Parcel.
         */
        public DataEntity() {
        }

        /**
         * Reads fields back in exactly the writeToParcel order; a mismatch shifts every later
         * field and misreads them.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readInt();
            this.backgroudPic = in.readString();
            this.cornerIcon = in.readString();
            this.cornerName = in.readString();
            this.fans = in.readInt();
            this.fautuan = in.readInt();
            this.follow = in.readInt();
            // Any nonzero byte becomes true, matching the 1 or 0 written above.
            this.isFollowed = in.readByte() != 0;
            this.ugcLevel = in.readInt();
            this.levelName = in.readString();
            this.nickName = in.readString();
            this.nicknameColor = in.readString();
            this.photo = in.readString();
            this.uid = in.readString();
            // Rebuilds each element through AuthInfo.CREATOR, giving an ArrayList.
            this.authTitles = in.createTypedArrayList(AuthInfo.CREATOR);
            // TabInfo's class loader lets readParcelable find the class named in the stream.
            this.tab = in.readParcelable(TabInfo.class.getClassLoader());
            this.playUrlRtmp = in.readString();
            this.playUrlFlv = in.readString();
            this.playUrlHls = in.readString();
            this.preRoomId = in.readString();
            this.nextRoomId = in.readString();
            this.liveStatus = in.readInt();
            this.paste = in.readParcelable(StickerInfo.class.getClassLoader());
            this.roomPic = in.readString();
            this.roomTitle = in.readString();
            this.applyId = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild DataEntity objects and arrays from a
         * Parcel.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    /**
     * Five int values parcelled in the order showGift, showMsg, showShare, showUp, showOnline.
     */
    public static class TabInfo implements Parcelable {
        public int showGift;
        public int showMsg;
        public int showShare;
        public int showUp;
        public int showOnline;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.showGift);
            dest.writeInt(this.showMsg);
            dest.writeInt(this.showShare);
            dest.writeInt(this.showUp);
            dest.writeInt(this.showOnline);
        }

        public TabInfo() {
        }

        protected TabInfo(Parcel in) {
            this.showGift = in.readInt();
            this.showMsg = in.readInt();
            this.showShare = in.readInt();
            this.showUp = in.readInt();
            this.showOnline = in.readInt();
        }

        public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
            @Override
            public TabInfo createFromParcel(Parcel source) {
                return new TabInfo(source);
            }

            @Override
            public TabInfo[] newArray(int size) {
                return new TabInfo[size];
            }
        };
    }

    /**
     * Entry with authIcon and authName, parcelled as two strings in that order.
     */
    public static class AuthInfo implements Parcelable {

        public String authIcon;
        public String authName;

        public AuthInfo() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.authIcon);
            dest.writeString(this.authName);
        }

        protected AuthInfo(Parcel in) {
            this.authIcon = in.readString();
            this.authName = in.readString();
        }

        public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
            @Override
            public AuthInfo createFromParcel(Parcel source) {
                return new AuthInfo(source);
            }

            @Override
            public AuthInfo[] newArray(int size) {
                return new AuthInfo[size];
            }
        };
    }


    /**
     * Sticker entry with pasteId, x and y, parcelled as three ints in that order.
     */
    public static class StickerInfo implements Parcelable {
        public int pasteId;
        public int x;
        public int y;

        public StickerInfo() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pasteId);
            dest.writeInt(this.x);
            dest.writeInt(this.y);
        }

        protected StickerInfo(Parcel in) {
            this.pasteId = in.readInt();
            this.x = in.readInt();
            this.y = in.readInt();
        }

        public static final Creator<StickerInfo> CREATOR = new Creator<StickerInfo>() {
            @Override
            public StickerInfo createFromParcel(Parcel source) {
                return new StickerInfo(source);
            }

            @Override
            public StickerInfo[] newArray(int size) {
                return new StickerInfo[size];
            }
        };
    }


}
