package com.cynemex.yypassenger.data.entity;

/**
 * What cancelling the order costs now, with the rule text.
 */
public class CancelEntity {
    private Double totalFare;
    private String description;
    private String details;

    public Double getTotalFare() {
        return totalFare;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
