namespace java vng.zingme.payment.thrift

struct T_Transaction {
	1: i64 txID,
	2: i32 tti,
	3: string chargeNo,
	4: i32 responseCode,
	5: i32 userID,
	6: string accountNo,
	7: i64 amount,
	8: i64 txTime,
	9: string raccountNo,
	10: i32 ruserID,
	11: i32 agentID,
	12: string orderNo,
	13: string itemIDs,
	14: string amounts,
	15: string itemQuantities,
	16: string itemNames,
	17: string description,
	18: i64 currentBalance
}
