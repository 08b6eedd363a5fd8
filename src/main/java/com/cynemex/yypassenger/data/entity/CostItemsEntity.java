package com.cynemex.yypassenger.data.entity;

/**
 * One line of a fare breakdown; colored and deductible lines are drawn in other colours.
 */
public class CostItemsEntity {
    private String item;
    private double cost;
    private Boolean colored;
    private boolean deductible;

    public String getItem() {
        return item;
    }

    public double getCost() {
        return cost;
    }

    public Boolean getColored() {
        return colored;
    }

    public boolean isDeductible() {
        return deductible;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setColored(Boolean colored) {
        this.colored = colored;
    }

    public void setDeductible(boolean deductible) {
        this.deductible = deductible;
    }
}
