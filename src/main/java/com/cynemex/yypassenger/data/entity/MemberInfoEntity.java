/*
 * One entry of an EmergencyInfoEntity members list: mobile, name and uuid strings plus an integer
 * memberStatus, each with plain accessors.
 */
package com.cynemex.yypassenger.data.entity;

public class MemberInfoEntity {

    /**
     * memberMobile : 字符串
     * memberName : 字符串
     * memberStatus : 1
     * memberUuid : 字符串
     */

    private String memberMobile;
    private String memberName;
    /**
     * An int, so an entry whose status was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int memberStatus;
    private String memberUuid;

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
}
