package com.alnoto.housekeeper.data.entity;

/**
 * 收入记录: a paid service, as the account list reads it from the same route.
 */
public class IncomeRecordItem extends AccountList {
}
