/*
 * Bank-account wallet record: ORMLite keeps each field in a column of the class's own table, and
 * values() and setValues() carry the six fields out and back in one fixed order.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class BankAccount extends WalletRecord {
    @DatabaseField
    public String bankName;
    @DatabaseField
    public String holderName;
    @DatabaseField
    public String accountNumber;
    @DatabaseField
    public String routingCode;
    @DatabaseField
    public String branch;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{bankName, holderName, accountNumber, routingCode, branch, note};
    }

    @Override
    public void setValues(String[] values) {
        bankName = values[0];
        holderName = values[1];
        accountNumber = values[2];
        routingCode = values[3];
        branch = values[4];
        note = values[5];
    }
}
