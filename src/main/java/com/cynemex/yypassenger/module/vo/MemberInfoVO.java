/*
 * Holds one emergency contact that can be written to an Android Parcel and rebuilt from one.
 * createFrom copies four fields from a MemberInfoEntity, while emergencyUuid is set only by its
 * setter or read from a parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel is read back by position.
 */
package com.cynemex.yypassenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynemex.yypassenger.data.entity.MemberInfoEntity;

public class MemberInfoVO implements Parcelable
{

    private String memberUuid;
    private String memberName;
    private String memberMobile;
    private int memberStatus;
    private String emergencyUuid;

    /**
     * A plain constructor used by createFrom; the Parcel constructor is the other way an instance
     * is made.
     */
    public MemberInfoVO() {
    }

    public static MemberInfoVO createFrom(MemberInfoEntity entity){

        MemberInfoVO memberInfoVo = new MemberInfoVO();
        memberInfoVo.setMemberUuid(entity.getMemberUuid());
        memberInfoVo.setMemberName(entity.getMemberName());
        memberInfoVo.setMemberMobile(entity.getMemberMobile());
        memberInfoVo.setMemberStatus(entity.getMemberStatus());
        return memberInfoVo;
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, an int, then a string. A new
     * field must be added at the same position in both methods, or every later value shifts.
     */
    protected MemberInfoVO(Parcel in) {
        memberUuid = in.readString();
        memberName = in.readString();
        memberMobile = in.readString();
        memberStatus = in.readInt();
        emergencyUuid = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild objects from a parcel, and
     * newArray lets it make typed arrays of them.
     */
    public static final Creator<MemberInfoVO> CREATOR = new Creator<MemberInfoVO>() {
        @Override
        public MemberInfoVO createFromParcel(Parcel in) {
            return new MemberInfoVO(in);
        }

        @Override
        public MemberInfoVO[] newArray(int size) {
            return new MemberInfoVO[size];
        }
    };

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public void setEmergencyUuid(String emergencyUuid) {
        this.emergencyUuid = emergencyUuid;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberUuid(String memberUuid) {
        this.memberUuid = memberUuid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is fixed and matched by the Parcel constructor; emergencyUuid goes last even
        // when it is null.
        dest.writeString(memberUuid);
        dest.writeString(memberName);
        dest.writeString(memberMobile);
        dest.writeInt(memberStatus);
        dest.writeString(emergencyUuid);
    }
}
