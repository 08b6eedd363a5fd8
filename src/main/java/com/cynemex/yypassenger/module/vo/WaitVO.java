/*
 * Holds the waiting charge for a trip: the wait time, the fare for waiting and the total fare.
 * createFrom copies the three values from a WaitEntity, and plain getters and setters expose them
 * afterwards.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.WaitEntity;

/**
 * <p/>
 * 描述：等待费用
 */
public class WaitVO {	
    private int waitTime;
    private double waitFare;
    private double totalFare;
    
    public WaitVO() {}

    /**
     * Copies the values as they are. The unit of waitTime is whatever the entity uses.
     */
    public static WaitVO createFrom(WaitEntity waitEntity) {
        WaitVO vo = new WaitVO();                
        vo.waitTime = waitEntity.getWaitTime();
        vo.waitFare = waitEntity.getWaitFare();
        vo.totalFare = waitEntity.getTotalFare();        
        return vo;
    }

    public double getTotalFare() {
		return totalFare;
	}
    
    public double getWaitFare() {
		return waitFare;
	}
    
    public int getWaitTime() {
		return waitTime;
	}

	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}

	public void setWaitFare(double waitFare) {
		this.waitFare = waitFare;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}
}
