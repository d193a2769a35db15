/*
 * Writes one transaction record to the database. Rows go either into a log table with a plain
 * insert or into the main table with REPLACE. Each call opens its own connection from the url,
 * user and password keys of the "db" resource bundle. Every failure is logged and reported through
 * the return code instead of being thrown.
 */
package vng.zingme.payment.model.db.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

import vng.zingme.payment.model.db.dto.TransactionsDto;

public class TransactionsDao {
	/**
	 * The column order must match the values array built in saveTranx, one of the 18 placeholders
	 * per value.
	 */
	private static final String COLUMNS = " (tti, chargeNo, responseCode, userID, accountNo, amount, txTime, raccountNo, ruserID, agentID, txID,"
			+ " orderNo, items, prices, quantities, itemNames, description, currentBalance) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Returns 1 after a successful update and -1 if anything throws, such as a missing bundle,
	 * connection or SQL error.
	 */
	public static int saveTranx(TransactionsDto dto, boolean isLog)
	{
		try
		{
			ResourceBundle settings = ResourceBundle.getBundle("db");
			try (Connection connection = DriverManager.getConnection(settings.getString("url"), settings.getString("user"), settings.getString("password"));
					PreparedStatement statement = connection.prepareStatement((isLog ? "INSERT INTO transactions_log" : "REPLACE INTO transactions") + COLUMNS))
			{
				Object[] values = {dto.getTti(), dto.getChargeNo(), dto.getResponseCode(), dto.getUserID(), dto.getAccountNo(), dto.getAmount(),
						dto.getTxTime(), dto.getRaccountNo(), dto.getRuserID(), dto.getAgentID(), dto.getTxID(), dto.getOrderNo(), dto.getItems(),
						dto.getPrices(), dto.getQuantities(), dto.getItemNames(), dto.getDescription(), dto.getCurrentBalance()};
				// JDBC parameters are 1-based, so values[0] binds to placeholder 1.
				for (int i = 0; i < values.length; i++)
					statement.setObject(i + 1, values[i]);
				statement.executeUpdate();
				return 1;
			}
		}
		catch (Exception e)
		{
			Logger.getLogger(TransactionsDao.class.getName()).error(e);
			return -1;
		}
	}
}
