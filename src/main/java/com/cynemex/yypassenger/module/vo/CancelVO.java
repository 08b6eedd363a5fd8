/*
 * Carries the fare and text of one cancellation, copied unchanged from a CancelEntity, and can
 * render the fare as a one-decimal string.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.CancelEntity;

import java.util.Locale;

public class CancelVO {
    private String description;
    private String details;
    private Double totalFare;

    public static CancelVO createFrom(CancelEntity cancelEntity){
        CancelVO cancelVO =new CancelVO();
        cancelVO.totalFare=cancelEntity.getTotalFare();
        cancelVO.description=cancelEntity.getDescription();
        cancelVO.details=cancelEntity.getDetails();
        return cancelVO;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getTotalFareStr() {
        // Locale.CHINA fixes the separator to "." whatever the device locale, so 5 becomes "5.0".
        // Because totalFare is boxed it may be null, and Formatter then prints "null".
        return String.format(Locale.CHINA, "%.01f", totalFare);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

}
