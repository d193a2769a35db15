/*
 * Holds the eighteen fields of one transaction row, in the same set that TransactionsDao binds to
 * its insert. Instances are plain mutable holders with a getter and setter per field and no
 * validation. Fields never set keep Java defaults: 0 for the numeric ones and null for the
 * strings.
 */
package vng.zingme.payment.model.db.dto;

public class TransactionsDto {
	/**
	 * Identifier fields left unset read back as 0, not as an absent value.
	 */
	private int tti, userID, ruserID, agentID;
	/**
	 * Amounts, balance, time and transaction id use long, so the full 64-bit range passes through
	 * unchanged.
	 */
	private long amount, txTime, txID, currentBalance;
	/**
	 * Unset string fields stay null and are bound as-is by the DAO.
	 */
	private String chargeNo, responseCode, accountNo, raccountNo, orderNo, items, prices, quantities, itemNames, description;

	public int getTti() { return tti; } public void setTti(int value) { tti = value; }
	public String getChargeNo() { return chargeNo; } public void setChargeNo(String value) { chargeNo = value; }
	public String getResponseCode() { return responseCode; } public void setResponseCode(String value) { responseCode = value; }
	public int getUserID() { return userID; } public void setUserID(int value) { userID = value; }
	public String getAccountNo() { return accountNo; } public void setAccountNo(String value) { accountNo = value; }
	public long getAmount() { return amount; } public void setAmount(long value) { amount = value; }
	public long getTxTime() { return txTime; } public void setTxTime(long value) { txTime = value; }
	public String getRaccountNo() { return raccountNo; } public void setRaccountNo(String value) { raccountNo = value; }
	public int getRuserID() { return ruserID; } public void setRuserID(int value) { ruserID = value; }
	public int getAgentID() { return agentID; } public void setAgentID(int value) { agentID = value; }
	public long getTxID() { return txID; } public void setTxID(long value) { txID = value; }
	public String getOrderNo() { return orderNo; } public void setOrderNo(String value) { orderNo = value; }
	/**
	 * Items, prices, quantities and item names are each kept as one string. This class imposes no
	 * format or count match between them.
	 */
	public String getItems() { return items; } public void setItems(String value) { items = value; }
	public String getPrices() { return prices; } public void setPrices(String value) { prices = value; }
	public String getQuantities() { return quantities; } public void setQuantities(String value) { quantities = value; }
	public String getItemNames() { return itemNames; } public void setItemNames(String value) { itemNames = value; }
	public String getDescription() { return description; } public void setDescription(String value) { description = value; }
	public long getCurrentBalance() { return currentBalance; } public void setCurrentBalance(long value) { currentBalance = value; }
}
