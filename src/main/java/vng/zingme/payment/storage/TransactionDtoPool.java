/*
 * Wraps one process-wide GenericObjectPool of TransactionsDto objects behind a lazily created
 * singleton, so callers borrow a DTO, fill it, and later return or invalidate it through the same
 * instance. Pool errors are logged as warnings instead of being thrown to the caller.
 */
package vng.zingme.payment.storage;

import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;

import vng.zingme.payment.model.db.dto.TransactionsDto;

public class TransactionDtoPool {
	private static GenericObjectPool _tranxdtoPool = null;
	private static volatile TransactionDtoPool _mainInstance = null;
	
	private ReentrantLock locker = new ReentrantLock();
	
	private static Object lockObj = new Object();
	
	private static final Logger log = Logger.getLogger(TransactionDtoPool.class.getName());
	
	private TransactionDtoPool()
	{
		// The second argument is the pool's maximum number of active objects, so at most 10000
		// DTOs can be borrowed at once.
		_tranxdtoPool = new GenericObjectPool(new TransactionDtoFactory(), 10000);
	}
	
	public static TransactionDtoPool getMainInstance(){
		if (_mainInstance == null)
		{
			synchronized(lockObj)
			{
				// Checked again inside the lock because another thread may have created the
				// instance between the first check and taking the lock; the volatile field makes
				// the new instance visible to other threads.
				if (_mainInstance == null)
					_mainInstance = new TransactionDtoPool();
			}
		}
		return _mainInstance;
	}
	
	/**
	 * Returns null when borrowing throws, so callers must check the result before using it.
	 */
	public TransactionsDto bowrow()
	{
		TransactionsDto dto = null;
		locker.lock();
		try 
		{
			dto = (TransactionsDto) _tranxdtoPool.borrowObject();
		} 
		catch (Exception e) 
		{
			log.warn(e.getMessage());
		} 
		finally
		{
			locker.unlock();
		}
		return dto;
	}
	
	public void returnObject(TransactionsDto txDto)
	{
		try 
		{
			_tranxdtoPool.returnObject(txDto);
		} 
		catch (Exception e) 
		{
			log.warn(e.getMessage());
		}
	}
	
	public void invalidateObject(TransactionsDto txDto)
	{
		try 
		{
			_tranxdtoPool.invalidateObject(txDto);
		} 
		catch (Exception e) 
		{
			log.warn(e);
		}
	}
	
}
