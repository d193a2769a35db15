/*
 * Queued command that persists one transaction. The constructor borrows a pooled TransactionsDto
 * and copies the Thrift transaction into it; execute then saves it. After a failed save the
 * command puts itself back on the queue until the attempt limit is reached, and otherwise it
 * returns the DTO to the pool. The DTO belongs to this command from construction until that
 * return.
 */
package vng.zingme.payment.storage.queue.cmd;

import org.apache.log4j.Logger;

import vng.zingme.payment.model.db.dao.TransactionsDao;
import vng.zingme.payment.model.db.dto.TransactionsDto;
import vng.zingme.payment.storage.TransactionDtoPool;
import vng.zingme.payment.storage.queue.QueueManager;
import vng.zingme.payment.thrift.T_Transaction;

public class TranxCmd implements Command {

	public enum Action
	{
		LOG,
		STORE,
		UPDATE,
		GET
	}
	
	/**
	 * Caps save attempts: execute re-queues only while counter is below 10, so the command gives
	 * up after its tenth failed attempt.
	 */
	private static final int MAX_COUNTER = 10;
	private Action action = Action.LOG;
	private TransactionsDto transactionsDto = null;
	private int counter = 0;
	private static final TransactionDtoPool txpInstance = TransactionDtoPool.getMainInstance();
	
	public TranxCmd(Action action, T_Transaction transaction) {
		super();
		this.action = action;
		this.transactionsDto = txpInstance.bowrow();
		if (this.transactionsDto != null)
		{
			this.transactionsDto.setTti(transaction.getTti());
			this.transactionsDto.setChargeNo(transaction.getChargeNo());
			this.transactionsDto.setResponseCode(String.valueOf(transaction.getResponseCode()));
			this.transactionsDto.setUserID(transaction.getUserID());
			this.transactionsDto.setAccountNo(transaction.getAccountNo());
			this.transactionsDto.setAmount(transaction.getAmount());
			this.transactionsDto.setTxTime(transaction.getTxTime());
			this.transactionsDto.setRaccountNo(transaction.getRaccountNo());
			this.transactionsDto.setRuserID(transaction.getRuserID());
			this.transactionsDto.setAgentID(transaction.getAgentID());
			this.transactionsDto.setTxID(transaction.getTxID());
			this.transactionsDto.setOrderNo(transaction.getOrderNo());
			this.transactionsDto.setItems(transaction.itemIDs);
			this.transactionsDto.setPrices(transaction.amounts);
			
			this.transactionsDto.setQuantities(transaction.itemQuantities);
			this.transactionsDto.setItemNames(transaction.itemNames);
			this.transactionsDto.setDescription(transaction.description);
			
			this.transactionsDto.setCurrentBalance(transaction.currentBalance);
		}
		else
		{
			// The command is still constructed in this case, with a null DTO.
			Logger.getLogger(this.getClass().getName()).error("Can't bowrow TransactionsDto Object!");
			
		}		
	}
	
	@Override
	public void execute() {
		counter ++;
		// The boolean passed to saveTranx is true only for the LOG action, and any result other
		// than 1 counts as a failed save. Example: failed saves at counter 1 through 9 are
		// re-queued; at counter 10 the DTO goes back to the pool with no further retry.
		if (TransactionsDao.saveTranx(transactionsDto, Action.LOG.equals(action)) != 1 && counter < MAX_COUNTER)
		{
			//Luu khong duoc => cho vao lai Queue de xu ly
			QueueManager.getInstance().put(this);
		}
		else
		{
			//thu hoi lai object vao pool
			TranxCmd.txpInstance.returnObject(this.transactionsDto);
		}
	}

}
