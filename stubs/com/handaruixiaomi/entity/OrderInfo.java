// Stand-in for the channel SDK's order entity.
package com.handaruixiaomi.entity;

public class OrderInfo {

	private String cpOrderID, goodsName, goodsID, extrasParams;
	private int count;
	private double amount;

	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public void setCount(int count) { this.count = count; }
	public void setAmount(double amount) { this.amount = amount; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public String getCpOrderID() { return cpOrderID; }
	public String getExtrasParams() { return extrasParams; }

	@Override
	public String toString() {
		return "cpOrderID=" + cpOrderID + " goodsName=" + goodsName + " goodsID=" + goodsID
				+ " count=" + count + " amount=" + amount + " extras=" + extrasParams;
	}
}
