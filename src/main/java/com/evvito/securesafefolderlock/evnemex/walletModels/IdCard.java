/*
 * Identity-document wallet record whose six fields are ORMLite columns of its own table and pass
 * through values() and setValues() as one positional string array.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class IdCard extends WalletRecord {
    @DatabaseField
    public String idName;
    @DatabaseField
    public String holderName;
    @DatabaseField
    public String idNumber;
    @DatabaseField
    public String issueDate;
    @DatabaseField
    public String expiryDate;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{idName, holderName, idNumber, issueDate, expiryDate, note};
    }

    @Override
    public void setValues(String[] values) {
        idName = values[0];
        holderName = values[1];
        idNumber = values[2];
        issueDate = values[3];
        expiryDate = values[4];
        note = values[5];
    }
}
