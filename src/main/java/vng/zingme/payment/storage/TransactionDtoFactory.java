/*
 * Supplies fresh TransactionsDto instances to a commons-pool object pool. Activation and
 * passivation do nothing, so a borrowed object keeps whatever fields its previous user set, and
 * validation only rejects null.
 */
package vng.zingme.payment.storage;

import org.apache.commons.pool.PoolableObjectFactory;

import vng.zingme.payment.model.db.dto.TransactionsDto;

public class TransactionDtoFactory implements PoolableObjectFactory{

	@Override
	public void activateObject(Object obj) throws Exception {
	}

	@Override
	public void destroyObject(Object obj) throws Exception {
		obj = null;
	}

	@Override
	public Object makeObject() throws Exception {
		return new TransactionsDto();
	}

	@Override
	public void passivateObject(Object obj) throws Exception {
		
	}

	@Override
	public boolean validateObject(Object obj) {
		return (obj != null);
	}

}
