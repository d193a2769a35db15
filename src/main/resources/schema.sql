CREATE TABLE transactions (
	txID BIGINT PRIMARY KEY,
	tti INT, chargeNo TEXT, responseCode TEXT, userID INT, accountNo TEXT, amount BIGINT, txTime BIGINT,
	raccountNo TEXT, ruserID INT, agentID INT, orderNo TEXT, items TEXT, prices TEXT, quantities TEXT,
	itemNames TEXT, description TEXT, currentBalance BIGINT
);

CREATE TABLE transactions_log LIKE transactions;
ALTER TABLE transactions_log DROP PRIMARY KEY, ADD id BIGINT AUTO_INCREMENT PRIMARY KEY;
