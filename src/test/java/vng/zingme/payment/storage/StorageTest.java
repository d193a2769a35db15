/*
 * Checks storage commands end to end. Each test puts commands on the shared queue, then rereads
 * the database until the expected value appears or a deadline passes. Because the work runs
 * asynchronously, every check polls instead of asserting once.
 */
package vng.zingme.payment.storage;

import static org.junit.Assert.*;
import static vng.zingme.payment.storage.queue.cmd.TranxCmd.Action.*;

import java.io.StringWriter;
import java.sql.*;
import java.util.ResourceBundle;

import org.apache.log4j.*;
import org.junit.Test;

import vng.zingme.payment.model.db.dto.TransactionsDto;
import vng.zingme.payment.storage.queue.QueueManager;
import vng.zingme.payment.storage.queue.cmd.TranxCmd;
import vng.zingme.payment.thrift.T_Transaction;

public class StorageTest {
	/**
	 * The nanoTime id keeps each test's rows apart, and end sets a deadline 10 seconds after the
	 * test instance is created.
	 */
	private final long txID = System.nanoTime(), end = System.currentTimeMillis() + 10000;
	private final TransactionDtoPool pool = TransactionDtoPool.getMainInstance();

	private static void put(TranxCmd.Action action, T_Transaction transaction)
	{
		QueueManager.getInstance().put(new TranxCmd(action, transaction));
	}

	/**
	 * Reruns the query with txID bound to its one parameter every 20 ms. It reads the first column
	 * of the first row and stops on a match or at the deadline.
	 */
	private void poll(String expected, String sql) throws Exception
	{
		ResourceBundle settings = ResourceBundle.getBundle("db");
		try (Connection connection = DriverManager.getConnection(settings.getString("url"), settings.getString("user"), settings.getString("password")))
		{
			PreparedStatement statement = connection.prepareStatement(sql);
			statement.setLong(1, txID);
			String value = null;
			while (!expected.equals(value) && System.currentTimeMillis() < end)
			{
				ResultSet result = statement.executeQuery();
				result.next();
				value = result.getString(1);
				Thread.sleep(20);
			}
			assertEquals(expected, value);
		}
	}

	@Test
	public void storeAndUpdate() throws Exception
	{
		T_Transaction first = new T_Transaction().setTxID(txID).setChargeNo("c");
		put(STORE, first);
		put(STORE, new T_Transaction().setTxID(txID + 1).setUserID(3).setAmount(100));
		put(UPDATE, first.setResponseCode(9));
		// Rows are joined in txID order. The second row gives three tokens for four columns,
		// because CONCAT_WS skips one NULL column.
		poll("9 c 0 0,0 3 100", "SELECT GROUP_CONCAT(CONCAT_WS(' ', responseCode, chargeNo, userID, amount) ORDER BY txID) FROM transactions WHERE txID - ? IN (0, 1)");
	}

	@Test
	public void log() throws Exception
	{
		put(LOG, new T_Transaction().setTxID(txID));
		put(LOG, new T_Transaction().setTxID(txID));
		// Two identical LOG commands must give two log rows and no row in transactions.
		poll("2", "SELECT COUNT(*) FROM transactions_log WHERE txID = ? AND txID NOT IN (SELECT txID FROM transactions)");
	}

	@Test
	public void retry() throws Exception
	{
		StringWriter errors = new StringWriter();
		Logger.getRootLogger().addAppender(new WriterAppender(new PatternLayout("x"), errors));
		// A chargeNo padded to 70000 characters makes each save fail.
		put(STORE, new T_Transaction().setTxID(txID).setChargeNo(String.format("%70000s", "too long")));
		TransactionsDto dto;
		// Pooled objects that do not match are invalidated so the next borrow can return a
		// different one.
		while ((dto = pool.bowrow()).getTxID() != txID && System.currentTimeMillis() < end)
		{
			pool.invalidateObject(dto);
			Thread.sleep(20);
		}
		assertEquals(txID, dto.getTxID());
		assertEquals(10, errors.toString().length()); // an x a failed save
	}

	@Test
	public void borrowReturnInvalidate()
	{
		// The returned object must be handed out again, and an invalidated one must not be.
		TransactionsDto dto = pool.bowrow();
		dto.setTxID(txID);
		pool.returnObject(dto);
		assertSame(dto, pool.bowrow());
		assertEquals(txID, dto.getTxID());
		pool.invalidateObject(dto);
		assertNotSame(dto, pool.bowrow());
	}
}
